/*
 * Singleton value callback that discards its argument; subscribeBy's default onSuccess.
 */
package app.rx

internal object EmptyValueConsumer : (Any) -> Unit {
    override fun invoke(value: Any) {}
}
