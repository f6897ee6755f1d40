// Stand-in for kotlinx.coroutines' last-resort exception handling (called coroutines.FallbackExceptionHandler here): hands on to kotlinx.coroutines.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public final class FallbackExceptionHandler {
    private FallbackExceptionHandler() {
    }

    public static void handle(CoroutineContext context, Throwable exception) {
        kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }
}
