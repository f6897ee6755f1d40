package app.browser2;

import android.graphics.Bitmap;

import app.bookmark.Bookmark;

/**
 * A row of the bookmark drawer: a bookmark or a folder, with its icon once one is loaded.
 */
public final class BookmarkItem {
    public final Bookmark bookmark;
    public final Bitmap icon;

    public BookmarkItem(Bookmark bookmark, Bitmap icon) {
        this.bookmark = bookmark;
        this.icon = icon;
    }
}
