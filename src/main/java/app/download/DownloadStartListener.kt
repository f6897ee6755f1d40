package app.download

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.os.Build
import android.text.format.Formatter
import android.webkit.DownloadListener
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import app.downloads.DownloadDatabase
import app.inject.AppGraphImpl
import app.ui.injector
import browser.listeners.BrowserCommandRunnable
import com.fentevik.sbrowserlite.browser.activity.BrowserActivity
import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddDownloadActivity
import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddInitParams
import app.log.AppLogger
import permissions.PermissionHelper
import app.json.JsonParser as DownloadPrefs

/**
 * WebView download listener that notes each download in the browser's downloads list and sends its
 * URL to AddDownloadActivity. On Android 9 and older it asks for storage permissions first.
 */
class DownloadStartListener
/**
 * The default constructor. The argument is used to request the storage permissions and to
 * start the [AddDownloadActivity].
 *
 * @param context the activity that starts the downloads.
 */
constructor(
    context: Activity,
) : DownloadListener {
    // Passed to startActivityForResult here and reused by DownloadPermissionCallback.
    val requestCode = 4
    lateinit var prefs: DownloadPrefs
    lateinit var logger: AppLogger
    val activity: Activity

    init {
        // Throws ClassCastException unless the context's injector is an AppGraphImpl.
        val appGraph = context.injector as AppGraphImpl
        appGraph.userPreferences.get()
        // Fails early when the system offers no DownloadManager; the service itself is not kept
        @Suppress("UNUSED_VARIABLE")
        val downloadManager =
            ContextCompat.getSystemService(appGraph.application, DownloadManager::class.java)!!
        prefs = appGraph.jsonParser.get()
        logger = appGraph.logger.get()
        activity = context
    }

    override fun onDownloadStart(
        url: String, @Suppress("UNUSED_PARAMETER") userAgent: String,
        contentDisposition: String, mimetype: String, contentLength: Long,
    ) {
        // Each link handed on is written once into the browser's downloads list, before either
        // branch below opens it.
        DownloadDatabase(activity.application).use {
            val size = if (contentLength > 0) Formatter.formatFileSize(activity, contentLength) else ""
            it.addDownload(url, URLUtil.guessFileName(url, contentDisposition, mimetype), size)
        }

        // On API 28 and lower, the download screen opens only from the permission callback once
        // storage access is granted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            PermissionHelper.getInstance().requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                DownloadPermissionCallback(url, this@DownloadStartListener)
            )
            // A BrowserActivity also gets command 5 posted on its content view after 500 ms,
            // whatever the permission outcome.
            if (activity is BrowserActivity)
                activity.contentView()
                    .postDelayed(BrowserCommandRunnable(activity, 5), 500)
        } else {
            // Newer versions skip the permission request and open the download screen directly.
            // Only the URL is passed on; the other listener arguments are dropped.
            val addDownloadInitParams = AddInitParams()
            addDownloadInitParams.url = url
            val addDownloadIntent = Intent(activity, AddDownloadActivity::class.java).apply {
                putExtra("init_params", addDownloadInitParams)
            }
            activity.startActivityForResult(addDownloadIntent, requestCode)

        }
    }
}
