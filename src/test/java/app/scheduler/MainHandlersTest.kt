/*
 * Checks that MainHandlers.createHandler builds a handler on the given looper whose messages are
 * asynchronous exactly when async is true.
 */
package app.scheduler

import android.os.Looper
import android.os.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainHandlersTest {
    @Test
    fun anAsyncHandlerSendsAsynchronousMessagesOnItsLooper() {
        val looper = Looper.getMainLooper()
        for (async in listOf(false, true)) {
            val handler = MainHandlers.createHandler(looper, async)
            val message = Message.obtain(handler)
            handler.sendMessage(message)
            assertSame(looper, handler.looper)
            // An async handler marks the message as it is sent, so the flag is read after
            // sendMessage.
            assertEquals(async, message.isAsynchronous)
        }
    }
}
