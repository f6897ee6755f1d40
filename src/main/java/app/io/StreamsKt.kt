/*
 * Gathers static helpers of three kinds: okio sinks and sources over files, sockets and input
 * streams, with buffering wrappers; coroutine plumbing that starts a suspend block without a
 * dispatcher and rethrows failures stored in a Result; and Material corner and elevation setters
 * for views. The coroutine helpers form a set: createCoroutineUnintercepted builds a continuation,
 * intercepted attaches the context's dispatcher when there is one, and createFailure and
 * throwOnFailure write and read the failure form of a Result's boxed value. The file-level
 * suppression is what lets this code reach Result's internal value and Failure members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import android.view.View
import app.common.Marker
import com.google.android.material.internal.ViewUtils
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import okio.BufferedSink
import okio.BufferedSource
import okio.RealBufferedSink
import okio.RealBufferedSource
import okio.Sink
import okio.Source
import okio.sink
import okio.source
import u8.e_2

/** Stream, coroutine and shape helpers. */
class StreamsKt : Marker {
    companion object {
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun appendingSink(file: File): Sink {
            // The true flag opens the file for appending, so existing bytes are kept; an
            // unwritable path or missing directory throws FileNotFoundException here rather than
            // on the first write.
            val stream = FileOutputStream(file, true)
            return stream.sink()
        }

        @JvmStatic
        fun Sink.buffer(): BufferedSink {
            // Writes gather in okio's buffer until flush or close, and closing the buffered sink
            // closes this raw one as well.
            return RealBufferedSink(this)
        }

        @JvmStatic
        fun Source.buffer(): BufferedSource {
            return RealBufferedSource(this)
        }

        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
            // Corner family 0 gives a rounded corner and 1 a cut corner; any other value, for
            // example 2 or -1, falls back to rounded.
            return when (cornerFamily) {
                0 -> RoundedCornerTreatment()
                1 -> CutCornerTreatment()
                else -> RoundedCornerTreatment()
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
            receiver: R,
            completion: Continuation<T>
        ): Continuation<Unit> {
            val continuation: Continuation<Unit>
            // A suspend lambda that is already a BaseContinuationImpl gets a fresh instance from
            // create, bound to receiver and completion; any other block is wrapped in the state
            // machines below.
            if (this is BaseContinuationImpl) {
                continuation = create(receiver, completion)
            } else {
                val context = completion.context
                // With an empty context there is nothing to intercept, so the restricted base
                // class is used; otherwise ContinuationImpl keeps the context so that intercepted
                // can later find its dispatcher.
                continuation = if (context === EmptyCoroutineContext) {
                    // Label 0 starts the block, label 1 returns its result, anything later is an error.
                    object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                        var label = 0

                        override fun invokeSuspend(result: Result<Any?>): Any? {
                            val state = label
                            if (state != 0) {
                                if (state != 1) {
                                    throw IllegalStateException("This coroutine had already completed")
                                }
                                label = 2
                                result.throwOnFailure()
                                return result.value
                            }
                            // The label moves to 1 before the block runs, so if the block suspends
                            // and later resumes this wrapper, the next call returns that resumed
                            // value instead of starting the block a second time.
                            label = 1
                            result.throwOnFailure()
                            // A suspend block with a receiver takes the receiver and a
                            // continuation as its two arguments; passing this wrapper as the
                            // continuation routes the block's eventual result back through the
                            // label 1 branch.
                            return (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                                .invoke(receiver, this)
                        }
                    }
                } else {
                    object : ContinuationImpl(completion as Continuation<Any?>, context) {
                        var label = 0

                        override fun invokeSuspend(result: Result<Any?>): Any? {
                            val state = label
                            if (state != 0) {
                                if (state != 1) {
                                    throw IllegalStateException("This coroutine had already completed")
                                }
                                label = 2
                                result.throwOnFailure()
                                return result.value
                            }
                            label = 1
                            result.throwOnFailure()
                            return (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                                .invoke(receiver, this)
                        }
                    }
                }
            }
            return continuation
        }

        @JvmStatic
        fun createDefaultEdgeTreatment(): e_2 {
            return e_2(0)
        }

        @JvmStatic
        fun createFailure(exception: Throwable): Any {
            // Builds the failure form that a Result keeps as its boxed value; throwOnFailure
            // recognises exactly this form and rethrows the exception.
            return Result.Failure(exception)
        }

        @JvmStatic
        fun <T> Continuation<T>.intercepted(): Continuation<T> {
            // Only ContinuationImpl carries a context and caches its intercepted form; any other
            // continuation, such as the restricted wrapper above, comes back unchanged and resumes
            // on the caller's thread.
            return (this as? ContinuationImpl)?.intercepted() ?: this
        }

        @JvmStatic
        fun isAndroidGetsocknameError(e: AssertionError): Boolean {
            // True only when the error has a cause and its message contains the phrase; a null
            // message gives false, and so does a matching message with no cause.
            return e.cause != null && e.message?.contains("getsockname failed") ?: false
        }

        @JvmStatic
        fun setElevation(view: View, elevation: Float) {
            val background = view.background
            if (background is MaterialShapeDrawable) {
                background.elevation = elevation
            }
        }

        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
            // The parent elevation only feeds the elevation overlay, so drawables with the overlay
            // disabled skip the lookup.
            if (drawable.isElevationOverlayEnabled) {
                drawable.parentAbsoluteElevation = ViewUtils.getParentAbsoluteElevation(view)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun sink(socket: Socket): Sink {
            return socket.sink()
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun sink(file: File, append: Boolean = false): Sink {
            // By default the file is truncated; passing append as true keeps its contents, as
            // appendingSink does.
            val stream = FileOutputStream(file, append)
            return stream.sink()
        }

        @JvmStatic
        fun source(stream: InputStream): Source {
            return stream.source()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun source(socket: Socket): Source {
            return socket.source()
        }

        @JvmStatic
        fun Result<*>.throwOnFailure() {
            // A successful Result's value is the value itself, null included, so only the Failure
            // form made by createFailure or by a failed resume throws.
            val failure = value
            if (failure is Result.Failure) {
                throw failure.exception
            }
        }
    }
}
