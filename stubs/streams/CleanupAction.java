// Stand-in for RxJava 2's Action, run when a subscription ends.
package streams;

public interface CleanupAction extends io.reactivex.functions.Action {
    @Override
    void run();
}
