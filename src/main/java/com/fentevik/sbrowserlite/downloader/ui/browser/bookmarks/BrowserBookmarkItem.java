package com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;

/**
 * A bookmark as a row of the bookmarks screen, which may be selected.
 */
public class BrowserBookmarkItem extends BrowserBookmark {
    public boolean selected;

    public BrowserBookmarkItem(BrowserBookmark bookmark) {
        super(bookmark);
    }
}
