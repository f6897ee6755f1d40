/*
 * Permission callback that opens AddDownloadActivity for one URL once storage access is granted.
 * It uses the listener's activity and request code. A denial does nothing.
 */
package app.download

import android.content.Intent
import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddDownloadActivity
import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddInitParams
import permissions.PermissionCallback

class DownloadPermissionCallback(
    private val url: String,
    private val listener: DownloadStartListener,
) : PermissionCallback() {

    override fun onGranted() {
        val addDownloadInitParams = AddInitParams()
        addDownloadInitParams.url = url
        val addDownloadIntent = Intent(listener.activity, AddDownloadActivity::class.java).apply {
            putExtra(
                "init_params", addDownloadInitParams
            )
        }
        // This uses the same "init_params" key and request code as the listener's direct start, so
        // results come back to the activity the same way.
        listener.activity.startActivityForResult(addDownloadIntent, listener.requestCode)
    }

    override fun onDenied(
        @Suppress("UNUSED_PARAMETER") permission: String,
    ) = Unit
}
