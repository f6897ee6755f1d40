/*
 * A stateless shared consumer that takes a Throwable result and logs its full stack trace at error
 * level under the BrowserActivity tag.
 */
package app.browser.listeners;

import android.util.Log;

import app.result.ResultConsumer;

public final class ErrorLogger implements ResultConsumer {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object output) {
        Throwable e = (Throwable) output;
        Log.e("BrowserActivity", Log.getStackTraceString(e));
    }
}
