/*
 * IOException for failed fetches; the two-argument form drops the code.
 */
package app.model

import java.io.IOException

class FetchException : IOException {
    constructor(message: String) : super(message)

    constructor(
        message: String?,
        @Suppress("UNUSED_PARAMETER") code: Int,
    ) : super(message)
}
