package app.rx

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin lambda to a Consumer, forwarding each value to it.
 */
internal class NextConsumer<T>(private val onNext: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        onNext.invoke(value)
    }
}
