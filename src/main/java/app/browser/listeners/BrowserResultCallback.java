/*
 * Serves the browser screen both as an observer of the controller's page state and as an
 * activity-result callback whose behaviour depends on the kind fixed at construction. On each
 * page-state change it clears the bookmark flag and refreshes the menu, then rechecks the bookmark
 * state only when the page has finished loading. As a result callback, kind 0 recreates the
 * activity. Other kinds either open a bookmark chosen in the returned intent or recheck the
 * bookmark state.
 */
package app.browser.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;
import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserActivity;
import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserController;

public final class BrowserResultCallback implements ActivityResultCallback, Observer {

    public final int kind;
    public final BrowserActivity activity;

    public BrowserResultCallback(BrowserActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object owner) {
        BrowserActivity activity = this.activity;
        BrowserController.DownloadState state = (BrowserController.DownloadState) owner;
        // Clearing the flag first stops the menu from keeping the previous page's bookmark mark
        // while another page loads; the real state is checked again at PAGE_FINISHED.
        activity.isBookmarked = false;
        activity.invalidateOptionsMenu();
        if (state == BrowserController.DownloadState.PAGE_FINISHED) {
            activity.updateBookmarkState();
        }
    }

    @Override
    public void onActivityResult(Object output) {
        switch (this.kind) {
            case 0:
                this.activity.recreate();
                break;
            default: {
                BrowserActivity activity = this.activity;
                ActivityResult result = (ActivityResult) output;
                Intent data = result.getData();
                // A null intent gives a null action, which fails the equals check. Any result
                // without the open-bookmark action, including a cancelled one, therefore falls
                // through to rechecking the bookmark state.
                if ("action_open_bookmark".equals(data == null ? null : data.getAction())) {
                    BrowserBookmark bookmark = (BrowserBookmark) data.getParcelableExtra("bookmark");
                    if (bookmark != null) {
                        // The address is stored on the controller before loadUrl is called,
                        // because loadUrl receives only the web view and not the address.
                        activity.controller.url.set(bookmark.url);
                        activity.controller.loadUrl(activity.webView);
                    }
                } else {
                    activity.updateBookmarkState();
                }
                break;
            }
        }

    }
}
