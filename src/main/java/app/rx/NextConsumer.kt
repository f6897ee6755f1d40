package app.rx

import wa.d_2

/**
 * Adapts a Kotlin lambda to d_2, forwarding each value to it.
 */
internal class NextConsumer<T>(private val onNext: (T) -> Unit) : d_2<T> {
    override fun e(value: T) {
        onNext.invoke(value)
    }
}
