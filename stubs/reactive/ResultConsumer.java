// Stand-in for RxJava 2's Consumer (renamed "reactive.ResultConsumer"): a wa.ResultConsumer of any value that throws nothing checked.
package reactive;

public interface ResultConsumer extends wa.ResultConsumer<Object> {
    @Override
    void accept(Object value);
}
