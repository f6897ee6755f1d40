// Stand-in for Play services' Continuation: turns a finished task into the next task's result.
package app.task;

public interface DeferredContinuation {
    Object then(Deferred task) throws Exception;
}
