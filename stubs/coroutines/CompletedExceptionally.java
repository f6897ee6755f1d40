// Stand-in for kotlinx.coroutines.CompletedExceptionally (called coroutines.CompletedExceptionally here): the state of a coroutine that failed.
package coroutines;

public class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }
}
