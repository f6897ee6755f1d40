// Stand-in for RxJava 2's FlowableOnSubscribe: starts emitting when a subscriber comes.
package flow;

public interface SubscribeHandler<T> {
    void subscribe(EventEmitter<T> emitter);
}
