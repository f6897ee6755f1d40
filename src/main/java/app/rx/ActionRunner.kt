package app.rx

import io.reactivex.functions.Action

/**
 * Adapts a Kotlin lambda to an Action by invoking it on run.
 */
internal class ActionRunner(private val action: () -> Unit) : Action {
    override fun run() {
        action.invoke()
    }
}
