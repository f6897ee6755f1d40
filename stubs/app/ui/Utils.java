// Stand-in for the Kotlin standard library's closeFinally under a renamed class: hands on to kotlin.io.CloseableKt.
package app.ui;

import java.io.Closeable;

public final class Utils {
    private Utils() {
    }

    /** Closes the resource; an error from close is added to cause when there is one. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
