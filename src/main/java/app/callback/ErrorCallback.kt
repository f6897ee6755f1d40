/*
 * Contract that turns a title and message into a string, and reports throwables.
 */
package app.callback

interface ErrorCallback {
    fun resolve(title: String, message: String): String
    fun report(error: Throwable)
}
