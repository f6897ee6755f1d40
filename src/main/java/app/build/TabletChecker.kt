/*
 * Reports whether the device's screen size class is extra-large.
 */
package app.build

import android.content.Context
import android.content.res.Configuration

class TabletChecker(private val context: Context) {

    fun isTablet(): Boolean {
        // Masking keeps only the size bits, so large and smaller screens give false.
        val xlarge = (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
        return xlarge
    }
}
