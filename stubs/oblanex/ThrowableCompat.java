// Stand-in for Play Core's suppressed-exception helper: hands on to Throwable.addSuppressed.
package oblanex;

public final class ThrowableCompat extends SuppressionHandler {
    public static final ThrowableCompat instance = new ThrowableCompat();

    @Override
    public void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
