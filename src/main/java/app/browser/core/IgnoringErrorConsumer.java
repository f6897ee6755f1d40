/*
 * Provides one shared RxJava Consumer that takes an error and does nothing with it.
 */
package app.browser.core;

public final class IgnoringErrorConsumer implements io.reactivex.functions.Consumer<Object> {

    public static final IgnoringErrorConsumer instance = new IgnoringErrorConsumer();

    // Errors passed here are deliberately ignored.
    @Override
    public void accept(final Object value) {
        // The cast throws ClassCastException for a value that is not a Throwable, while null
        // passes.
        final Throwable error = (Throwable) value;
    }

}
