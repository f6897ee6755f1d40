package app.rx

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver

private val EMPTY_ON_NEXT: (Any) -> Unit = EmptyValueConsumer
private val EMPTY_ON_ERROR: (Throwable) -> Unit = EmptyErrorConsumer
private val EMPTY_ON_COMPLETE: () -> Unit = EmptyAction

fun <T : Any> Single<T>.subscribeBy(
    onError: (Throwable) -> Unit = EMPTY_ON_ERROR,
    onSuccess: (T) -> Unit = EMPTY_ON_NEXT,
): Disposable {
    // Defaults are matched by identity so they map to RxJava's Functions consumers without wrapping.
    val onNext: Consumer<in T> =
        if (onSuccess === EMPTY_ON_NEXT) Functions.emptyConsumer() else NextConsumer<T>(onSuccess)
    val onError: Consumer<in Throwable> =
        if (onError === EMPTY_ON_ERROR) Functions.ON_ERROR_MISSING else NextConsumer(onError)
    // The same observer passed to subscribe is returned.
    return ConsumerSingleObserver(onNext, onError)
        .also { this.subscribe(it) }
}
