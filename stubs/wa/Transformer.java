// Stand-in for RxJava 2's Function under another name: a Transformer is an io.reactivex.functions.Function.
package wa;

public interface Transformer<T, R> extends io.reactivex.functions.Function<T, R> {
}
