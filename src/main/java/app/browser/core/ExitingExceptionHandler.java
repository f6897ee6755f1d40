/*
 * Forwards uncaught exceptions to the wrapped handler, or ends the process with exit status 2 when
 * no handler was given.
 */
package app.browser.core;

public final class ExitingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler delegate;

    public ExitingExceptionHandler(final Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable throwable) {
        if (delegate == null) {
            System.exit(2);
            // Reached only if System.exit returns, which it does not do in normal operation.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        } else {
            this.delegate.uncaughtException(thread, throwable);
        }
    }
}
