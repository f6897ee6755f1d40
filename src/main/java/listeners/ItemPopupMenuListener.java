/*
 * Opens a popup menu anchored to the clicked view and filled from the download item menu. The
 * chosen menu item goes to a DispatchCallback built from this row's listener and download item.
 */
package listeners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.ui.main.DownloadItem;

import app.home.DispatchCallback;
import downloader.ui.callbacks.DownloadListAdapter;

/**
 * The menu button of a failed row: shows the item menu, whose choice goes to the listener.
 */
public final class ItemPopupMenuListener implements View.OnClickListener {
    public final DownloadListAdapter.ItemActionListener listener;
    public final DownloadItem item;

    public ItemPopupMenuListener(DownloadListAdapter.ItemActionListener listener, DownloadItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Each click builds a new menu, tied to the item this listener was made with.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.inflate(R.menu.download_item_popup);
        popupMenu.setOnMenuItemClickListener(new DispatchCallback(listener, item));
        popupMenu.show();
    }
}
