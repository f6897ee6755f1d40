/*
 * Singleton error callback that ignores its throwable; subscribeBy's default onError.
 */
package app.rx

internal object EmptyErrorConsumer : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
