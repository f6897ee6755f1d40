/*
 * Callback interface for a component being shown, hidden or dismissed.
 */
package app.listener

interface VisibilityListener {
    fun onShow()
    fun onHide()
    fun onDismiss()
}
