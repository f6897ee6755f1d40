/*
 * Gets a display name for a Uri. Content URIs use their DISPLAY_NAME column; other URIs, or
 * content URIs without that name, use the text after the last slash of the path.
 */
package app.ui2

import android.annotation.SuppressLint
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import com.fentevik.sbrowserlite.BrowserApp

@SuppressLint("Range")
fun Uri.getFileName(): String? {
    var result: String? = null
    if (scheme == "content") {
        val cursor: Cursor? =
            BrowserApp.getAppContext().contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        cursor.use {
            // Only the first row is read; an empty or null cursor leaves result null.
            if (it != null && it.moveToFirst())
                result = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        }
    }
    if (result == null) {
        result = this.path
        // A path with no slash is kept whole. "/a/b.txt" gives cut 2 and so "b.txt". A null path
        // stays null.
        val cut = result?.lastIndexOf('/')
        if (cut != -1) {
            result = cut?.plus(1)?.let { result?.substring(it) }
        }
    }
    return result
}
