package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import ta.c_2

class ReceiverRegistration(
    val context: Context,
    val receiver: BroadcastReceiver?
) : c_2 {
    val unregistered = AtomicBoolean(false)

    // Unregisters the receiver at most once, however often this is called.
    override fun g() {
        // getAndSet checks and marks in one atomic step, so racing calls cannot both unregister.
        if (!unregistered.getAndSet(true)) {
            context.unregisterReceiver(receiver)
        }
    }
}
