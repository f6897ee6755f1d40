/*
 * Singleton zero-argument function whose invocation does nothing at all.
 */
package app.rx

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
