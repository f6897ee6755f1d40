// Stand-in for kotlinx-coroutines-android's HandlerContext under a short name: dispatches onto a Handler's looper.
@file:OptIn(InternalCoroutinesApi::class)

package app.scheduler

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi

class a_2(
    val handler: Handler,
    val name: String?,
    val invokeImmediately: Boolean,
) : MainThreadScheduler() {
    override val immediate: a_2 by lazy { if (invokeImmediately) this else a_2(handler, name, true) }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // Ignores the false that post returns on a quit looper, where kotlinx-coroutines cancels
        // the job and runs the block elsewhere.
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable { continuation.resume(Unit) }
        handler.postDelayed(block, timeMillis)
        continuation.invokeOnCancellation { handler.removeCallbacks(block) }
    }
}
