// Stand-in for Play services' OnCompleteListener: told when a task has finished.
package app.task;

public interface CompleteListener {
    void onComplete(Deferred task);
}
