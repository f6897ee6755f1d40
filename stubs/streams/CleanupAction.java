// Stand-in for RxJava 2's Action, run when a subscription ends: the same as functions.Task.
package streams;

public interface CleanupAction extends functions.Task {
}
