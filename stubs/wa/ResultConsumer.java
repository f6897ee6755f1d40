// Stand-in for RxJava 2's Consumer under another name: a ResultConsumer is an io.reactivex.functions.Consumer.
package wa;

public interface ResultConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
