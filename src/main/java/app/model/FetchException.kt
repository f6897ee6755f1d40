package app.model

import java.io.IOException

class FetchException : IOException {
    constructor(message: String) : super(message)

    /**
     * Both arguments are discarded here, so this exception's message is null.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") message: String?,
        @Suppress("UNUSED_PARAMETER") code: Int,
    ) : super(null as String?)
}
