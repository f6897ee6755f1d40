/*
 * Passes a click on a queued row's play/pause button to the queue listener, as onPauseResume for
 * that row's download item.
 */
package listeners;

import android.view.View;

import com.fentevik.sbrowserlite.downloader.ui.main.DownloadItem;

import downloader.ui.callbacks.DownloadListAdapter;

/**
 * The play/pause button of a queued row.
 */
public final class PauseClickListener implements View.OnClickListener {
    public final DownloadListAdapter.QueueItemListener listener;
    public final DownloadItem item;

    public PauseClickListener(DownloadListAdapter.QueueItemListener listener, DownloadItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click does nothing.
        if (listener != null) {
            listener.onPauseResume(item);
        }
    }
}
