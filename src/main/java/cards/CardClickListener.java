/*
 * Forwards a tap on a download row's card to the list's item listener, passing the item that was
 * captured when this listener was made.
 */
package cards;

import android.view.View;

import com.fentevik.sbrowserlite.downloader.ui.main.DownloadItem;

import downloader.ui.callbacks.DownloadListAdapter;

/**
 * A tap on a row's card, handed to the list's listener.
 */
public final class CardClickListener implements View.OnClickListener {
    public final DownloadListAdapter.BaseViewHolder holder;
    public final DownloadListAdapter.ItemClickListener listener;
    public final DownloadItem item;

    public CardClickListener(DownloadListAdapter.BaseViewHolder holder, DownloadListAdapter.ItemClickListener listener,
                             DownloadItem item) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing.
        if (listener != null) {
            listener.onItemClick(item);
        }
    }
}
