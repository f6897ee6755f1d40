package app.rx

import wa.a_2

/**
 * Adapts a Kotlin lambda to a_2 by invoking it on run.
 */
internal class ActionRunner(private val action: () -> Unit) : a_2 {
    override fun run() {
        action.invoke()
    }
}
