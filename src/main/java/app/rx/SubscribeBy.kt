package app.rx

import ab.e_2
import ra.r_2
import ta.c_2
import wa.d_2

private val EMPTY_ON_NEXT: (Any) -> Unit = EmptyValueConsumer
private val EMPTY_ON_ERROR: (Throwable) -> Unit = EmptyErrorConsumer
private val EMPTY_ON_COMPLETE: () -> Unit = EmptyAction

fun <T : Any> r_2<T>.subscribeBy(
    onError: (Throwable) -> Unit = EMPTY_ON_ERROR,
    onSuccess: (T) -> Unit = EMPTY_ON_NEXT,
): c_2 {
    // Defaults are matched by identity so they map to ya.a_2 consumers without wrapping.
    val onNext: d_2<in T> =
        if (onSuccess === EMPTY_ON_NEXT) ya.a_2.d else NextConsumer<T>(onSuccess)
    val onError: d_2<in Throwable> =
        if (onError === EMPTY_ON_ERROR) ya.a_2.e else NextConsumer(onError)
    // The same e_2 passed to e is returned.
    return e_2(onNext, onError)
        .also { this.e(it) }
}
