// Stand-in for RxJava 2's FlowableEmitter: takes the values to hand on.
package flow;

public interface EventEmitter<T> {
    void emit(T value);
}
