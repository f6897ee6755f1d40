/*
 * Each click builds an intent for EditBookmarkActivity that carries this listener's bookmark. It
 * then hands the intent to the activity's editBookmarkLauncher.
 */
package app.bookmarks;

import android.content.Intent;
import android.view.View;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;
import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserActivity;
import com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks.EditBookmarkActivity;

/**
 * Opens the edit screen for a bookmark of the download manager's browser.
 */
public final class BookmarkEditListener implements View.OnClickListener {
    public final BrowserActivity activity;
    public final BrowserBookmark bookmark;

    public BookmarkEditListener(BrowserActivity activity, BrowserBookmark bookmark) {
        this.activity = activity;
        this.bookmark = bookmark;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EditBookmarkActivity.class);
        // The bookmark goes under the key "bookmark", so the edit screen must read it back with
        // that same key. Passing it this way needs BrowserBookmark to be Parcelable or
        // Serializable.
        intent.putExtra("bookmark", bookmark);
        activity.editBookmarkLauncher.a(intent, null);
    }
}
