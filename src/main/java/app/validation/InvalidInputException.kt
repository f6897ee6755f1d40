/*
 * IOException type that accepts a message argument but does not store it.
 */
package app.validation

import java.io.IOException

class InvalidInputException(@Suppress("UNUSED_PARAMETER") message: String) : IOException()
