/*
 * Activity and Window helpers. They place snackbars in the coordinator layout at the top or bottom
 * with a 30 dp margin and a fade animation. A 4-second shortcut takes text or a string resource.
 * Another helper sets or clears the light status bar flag.
 */
package app.ui2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fentevik.sbrowserlite.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import utils.dpToPx

@SuppressLint("WrongConstant")
fun Activity.makeSnackbar(
    message: String,
    duration: Int,
    gravity: Int
): Snackbar {
    // Without R.id.coordinator_layout, this returns a plain snackbar on the content view with no
    // gravity, margin or animation, and does not show it.
    val view = findViewById<View>(R.id.coordinator_layout)
        ?: return Snackbar.make(findViewById(android.R.id.content), message, duration)
    val snackbar = Snackbar.make(
        view,
        message, duration
    )
    val params = snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
    params.gravity = gravity
    // Only the margin on the anchored edge is set: the top for Gravity.TOP, the bottom for any
    // other gravity.
    if (gravity == Gravity.TOP)
        params.topMargin = dpToPx(30f)
    else
        params.bottomMargin = dpToPx(30f)

    snackbar.view.layoutParams = params
    snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
    snackbar.show()
    return snackbar
}

fun Window.setLightStatusBar(boolean: Boolean) {
    if (boolean) {
        // This sets or clears only the light-status-bar bit and keeps the other system UI flags as
        // they were.
        decorView.systemUiVisibility =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        decorView.systemUiVisibility =
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

fun Activity.showSnackbarRes(@StringRes messageRes: Int, gravity: Int = Gravity.BOTTOM) =
    showSnackbarMessage(getString(messageRes), gravity)

/**
 * 4000 is a duration in milliseconds, given where Snackbar's LENGTH constants usually go.
 */
fun Activity.showSnackbarMessage(message: String, gravity: Int = Gravity.BOTTOM): Unit =
    makeSnackbar(message, 4000, gravity).show()
