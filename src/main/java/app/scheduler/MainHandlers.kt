/*
 * Builds the main-looper scheduler once by passing an asynchronous handler to a_2; createHandler
 * picks a plain handler, a reflective createAsync call or a reflective constructor.
 */
package app.scheduler

import android.os.Build
import android.os.Handler
import android.os.Looper

import java.lang.reflect.Constructor

import app.scheduler.a_2

/**
 * Creates handlers, asynchronous where requested and available, and the main-looper scheduler.
 */
object MainHandlers {
    /**
     * Any exception here, including one thrown by createHandler, leaves this null.
     */
    private val main: MainThreadScheduler? = runCatching {
        a_2(
            createHandler(Looper.getMainLooper(), async = true),
            null,
            false,
        )
    }.getOrNull()

    internal fun createHandler(
        looper: Looper,
        async: Boolean,
    ): Handler {
        if (!async) return Handler(looper)
        // On API 28 and above, createAsync is invoked reflectively and its errors propagate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val handler: Handler
            try {
                handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } catch (t: Throwable) {
                throw t
            }
            return handler
        }
        val constructor: Constructor<Handler>
        return try {
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            )

            constructor.newInstance(looper, null, true)
        } catch (t: NoSuchMethodException) {
            // Only a missing constructor falls back to a synchronous Handler; other reflection
            // errors propagate.
            Handler(looper)
        }
    }
}
