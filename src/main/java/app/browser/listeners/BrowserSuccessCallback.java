/*
 * Handles successful results for the browser screen, dispatching on the kind fixed at
 * construction. Kind 0 passes an added bookmark to the activity. Kind 1 abandons the current page
 * load and hands a new URL to the activity. Kind 2 confirms an added bookmark with a snackbar that
 * offers an edit action. Any other kind takes the output as the bookmarked flag and rebuilds the
 * menu.
 */
package app.browser.listeners;

import android.webkit.WebView;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;
import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserActivity;
import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserController;
import com.google.android.material.snackbar.Snackbar;

import app.bookmarks.BookmarkEditListener;
import app.result.ResultConsumer;

public final class BrowserSuccessCallback implements ResultConsumer {

    public final int kind;
    public final BrowserActivity activity;

    public BrowserSuccessCallback(BrowserActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object output) {
        switch (this.kind) {
            case 0:
                activity.onBookmarkAdded((BrowserBookmark) output);
                break;
            case 1: {
                BrowserController.LoadUrlEvent event = (BrowserController.LoadUrlEvent) output;
                BrowserController controller = activity.controller;
                WebView webView = activity.webView;
                // The current load is stopped, the controller is marked stopped and its page state
                // is reset to UNKNOWN before the new URL is handled, so the new load does not
                // start from the old page's state.
                webView.stopLoading();
                controller.stopped = true;
                controller.pageState.setValue(BrowserController.DownloadState.UNKNOWN);
                activity.handleUrlLoad(event.url);
                break;
            }
            case 2: {
                BrowserBookmark bookmark = (BrowserBookmark) output;
                Snackbar snackbar = Snackbar.make(activity.contentLayout, R.string.browser_bookmark_added, Snackbar.LENGTH_SHORT);
                // The edit action receives the added bookmark, so the user can change it directly
                // from the confirmation.
                snackbar.setAction(R.string.browser_bookmark_edit_menu, new BookmarkEditListener(activity, bookmark));
                snackbar.m();
                // The flag is true only when the saved bookmark's URL equals the page now shown; a
                // bookmark saved for another address leaves it false.
                activity.isBookmarked = bookmark.url.equals(activity.controller.url.get());
                activity.invalidateOptionsMenu();
                break;
            }
            default:
                // Here the output must be a non-null Boolean, because unboxing a null would throw.
                activity.isBookmarked = (Boolean) output;
                activity.invalidateOptionsMenu();
                break;
        }

    }
}
