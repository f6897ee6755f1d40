// Stand-in for RxJava 2's Consumer (renamed "reactive.ResultConsumer"): an io.reactivex Consumer of any value that throws nothing checked.
package reactive;

public interface ResultConsumer extends io.reactivex.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
