/*
 * Reacts to a failed operation on the browser screen, choosing its behaviour by the kind fixed at
 * construction. Kind 0 treats the output as a Throwable, logs its stack trace and shows a
 * bookmark-add-failed snackbar. Every other kind marks the page as not bookmarked and rebuilds the
 * options menu.
 */
package app.browser.listeners;

import android.util.Log;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserActivity;
import com.google.android.material.snackbar.Snackbar;

import app.result.ResultConsumer;

public final class BrowserErrorCallback implements ResultConsumer {

    public final int kind;
    public final BrowserActivity activity;

    public BrowserErrorCallback(BrowserActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object output) {
        switch (this.kind) {
            case 0: {
                Throwable e = (Throwable) output;
                Log.e("BrowserActivity", Log.getStackTraceString(e));
                Snackbar.make(activity.contentLayout, R.string.browser_bookmark_add_failed, Snackbar.LENGTH_SHORT).m();
                break;
            }
            default:
                activity.isBookmarked = false;
                activity.invalidateOptionsMenu();
                break;
        }

    }
}
