/*
 * Handles the result returned to the browser screen by a bookmark editing activity. A successful
 * result carries an action string and may carry a parcelled bookmark under "bookmark". Failures
 * and deletions show a short snackbar. Applied changes, and deletion of the bookmark for the
 * current address, update the activity's isBookmarked flag by comparing the bookmark URL with the
 * controller's current URL. Results without an action are ignored.
 */
package app.browser.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;
import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserActivity;
import com.google.android.material.snackbar.Snackbar;

public final class BookmarkResultCallback implements ActivityResultCallback {

    public final BrowserActivity activity;

    public BookmarkResultCallback(BrowserActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object output) {
        BrowserActivity activity = this.activity;
        ActivityResult result = (ActivityResult) output;
        Intent data = result.getData();
        // Cancelled results and results without data are ignored.
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            String action = data.getAction();
            if (action != null) {
                BrowserBookmark bookmark = (BrowserBookmark) data.getParcelableExtra("bookmark");
                String message = null;
                switch (action) {
                    case "result_action_delete_bookmark_failed":
                        message = activity.getResources().getQuantityString(R.plurals.browser_bookmark_delete_failed, 1);
                        break;
                    case "result_action_apply_changes_failed":
                        message = activity.getString(R.string.browser_bookmark_change_failed);
                        break;
                    case "result_action_apply_changes":
                        // Applied changes recompute the flag from scratch. For example, editing
                        // the bookmark's URL away from the shown page's URL makes it false, and a
                        // null bookmark also gives false.
                        activity.isBookmarked = bookmark != null && bookmark.url.equals(activity.controller.url.get());
                        break;
                    case "result_action_delete_bookmark":
                        message = activity.getResources().getQuantityString(R.plurals.browser_bookmark_deleted, 1);
                        // Only deleting the bookmark that matches the current page clears the
                        // flag; deleting any other bookmark leaves it as it was.
                        if (bookmark != null && bookmark.url.equals(activity.controller.url.get())) {
                            activity.isBookmarked = false;
                        }
                        break;
                    default:
                        break;
                }
                // Only the two failure actions and deletion set a message, so applied changes and
                // unknown actions show no snackbar.
                if (message != null) {
                    Snackbar.make(activity.contentLayout, message, Snackbar.LENGTH_SHORT).m();
                }
            }
        }
    }
}
