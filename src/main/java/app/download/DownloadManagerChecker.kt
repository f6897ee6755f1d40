/*
 * Class that takes a DownloadManager but neither stores nor uses it.
 */
package app.download

import android.app.DownloadManager

class DownloadManagerChecker(@Suppress("UNUSED_PARAMETER") downloadManager: DownloadManager)
