/*
 * Handles the results of three bookmark operations with one Consumer. A bookmark check for a page
 * URL updates the fragment's bookmark button, a bulk delete shows a snackbar in the bookmarks
 * activity, and a single delete closes the bookmark dialog and reports back through its callback.
 * Each constructor pairs a target with its payload, and accept() receives the value the operation
 * emitted.
 */
package app.browser2;

import android.content.Intent;
import android.widget.ImageView;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;
import com.fentevik.sbrowserlite.downloader.ui.ResultCallback;
import com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Objects;

import app.dialog.BookmarkDialog;
import app.utils.UrlUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor fixes kind, and kind decides how target, payload and the result are cast in accept().
 */
public final class BookmarkResultConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object payload;
    public final Object target;

    public BookmarkResultConsumer(BrowserFragment browserFragment, String url) {
        this.kind = 0;
        this.target = browserFragment;
        this.payload = url;
    }

    public BookmarkResultConsumer(BrowserBookmarksActivity browserBookmarksActivity, List list) {
        this.kind = 1;
        this.target = browserBookmarksActivity;
        this.payload = list;
    }

    public BookmarkResultConsumer(BookmarkDialog bookmarkDialog, BrowserBookmark browserBookmark) {
        this.kind = 2;
        this.target = bookmarkDialog;
        this.payload = browserBookmark;
    }

    @Override
    public final void accept(Object result) {
        // enabled starts true and is cleared only in kind 0, when the URL is an internal page.
        boolean enabled = true;
        switch (this.kind) {
            case 0:
                BrowserFragment browserFragment = (BrowserFragment) this.target;
                String url = (String) this.payload;
                Boolean isBookmark = (Boolean) result;
                Intrinsics.checkNotNullParameter(browserFragment, "this$0");
                Intrinsics.checkNotNullParameter(url, "$url");
                // Drops the fragment's reference to the check's disposable once the result has
                // arrived.
                browserFragment.bookmarkCheckDisposable = null;
                ImageView imageView = browserFragment.bookmarkButton;
                // Both button updates are skipped when the fragment has no bookmarkButton.
                // selected follows the emitted Boolean, and enabled turns false for special,
                // bookmark, downloads and history URLs. For example, a history URL still shows its
                // bookmark state, but the button is disabled.
                if (imageView != null) {
                    Intrinsics.checkNotNullExpressionValue(isBookmark, "isBookmark");
                    imageView.setSelected(isBookmark.booleanValue());
                }
                ImageView imageView2 = browserFragment.bookmarkButton;
                if (imageView2 != null) {
                    if (UrlUtils.isSpecialUrl(url) || UrlUtils.isBookmarkUrl(url) || UrlUtils.isDownloadsUrl(url) || UrlUtils.isHistoryUrl(url)) {
                        enabled = false;
                    }
                    imageView2.setEnabled(enabled);
                    return;
                }
                return;
            case 1:
                BrowserBookmarksActivity browserBookmarksActivity = (BrowserBookmarksActivity) this.target;
                List list = (List) this.payload;
                Integer deletedCount = (Integer) result;
                // The plural form is chosen from the size of the list given to the constructor,
                // not from deletedCount. With three bookmarks in the list, the form for 3 is
                // shown.
                String quantityString = browserBookmarksActivity.getResources().getQuantityString(R.plurals.browser_bookmark_deleted, list.size());
                Snackbar.make(browserBookmarksActivity.binding.coordinatorLayout, quantityString, Snackbar.LENGTH_SHORT).m();
                return;
            default:
                BookmarkDialog bookmarkDialog = (BookmarkDialog) this.target;
                BrowserBookmark browserBookmark = (BrowserBookmark) this.payload;
                Integer deleteResult = (Integer) result;
                Objects.requireNonNull(bookmarkDialog);
                // The Intent carries the action result_action_delete_bookmark and the bookmark
                // under the extra bookmark. ResultCode.OK is sent whatever deleteResult holds, and
                // only after the dialog is dismissed.
                Intent putExtra = new Intent("result_action_delete_bookmark").putExtra("bookmark", browserBookmark);
                ResultCallback.ResultCode resultCode = ResultCallback.ResultCode.OK;
                bookmarkDialog.dialog.dismiss();
                ((ResultCallback) bookmarkDialog.callback).sendResult(putExtra, resultCode);
                return;
        }
    }
}
