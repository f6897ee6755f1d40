/*
 * Start, stop and error states; Error takes an SslError but does not keep it.
 */
package app.webview

import android.net.http.SslError

// SSL processing states.
sealed class SslState {
    object Start: SslState()
    object Stop: SslState()
    class Error(error: SslError): SslState()
}
