/*
 * Abstract hook for attaching a suppressed throwable to another throwable.
 */
package oblanex;

public abstract class SuppressionHandler {
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
