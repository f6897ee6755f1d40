/*
 * Drives the browser's bookmark flow across BrowserActivity, BrowserBookmarksActivity and
 * EditBookmarkActivity under Robolectric. Page loads are simulated by calling the WebView client's
 * onPageStarted and onPageFinished by hand. Each activity is built on its own, so results are
 * passed back with receiveResult. Database work finishes on other threads, so waitFor polls while
 * idling the main looper, and shows searches a window's view tree for an exact message text.
 */
package com.fentevik.sbrowserlite.downloader.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;
import com.fentevik.sbrowserlite.downloader.core.storage.AppDatabase;
import com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks.EditBookmarkActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class BrowserBookmarksTest {
    /** Each test has its own application, so the database made for an earlier one is dropped. */
    @Before
    public void freshDatabase() throws ReflectiveOperationException {
        // setAccessible lets reflection write the field whatever its visibility, and the null
        // target is used because the field is static.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks first, then runs at most 3000 rounds of a 10 ms sleep plus a looper idle, about
        // 30 s; idling delivers results posted back from background threads, and the final assert
        // fails the test if the condition never held.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static boolean find(View view, String text) {
        // Depth-first; contentEquals compares a view's whole text, including styled text, so part
        // of a text does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void addsListsEditsOpensAndDeletesABookmark() throws InterruptedException {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        browser.addressInput.requestFocus();
        browser.addressInput.setText("example.com");
        browser.addressInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("http://example.com", shadowOf(browser.webView).getLastLoadedUrl());
        // The shadow WebView runs no page callbacks, so they are called here; the URL with its
        // trailing slash is the one the bookmark stores.
        shadowOf(browser.webView).getWebViewClient().onPageStarted(browser.webView, "http://example.com/", null);
        shadowOf(browser.webView).getWebViewClient().onPageFinished(browser.webView, "http://example.com/");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(browser.isBookmarked);

        // On a page that is not bookmarked, this item adds the bookmark directly and confirms with
        // a message.
        shadowOf(browser).clickMenuItem(R.id.add_bookmark_menu);
        waitFor(() -> browser.isBookmarked);
        assertTrue(shows(browser, "Bookmark added"));

        shadowOf(browser).clickMenuItem(R.id.bookmarks_menu);
        // The list is started for a result, and that intent builds the list activity.
        Intent open = shadowOf(browser).getNextStartedActivityForResult().intent;
        BrowserBookmarksActivity list = Robolectric.buildActivity(BrowserBookmarksActivity.class, open).setup().get();
        ViewGroup rows = list.findViewById(R.id.bookmarks_list);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("http://example.com/", ((TextView) rows.getChildAt(0).findViewById(R.id.url)).getText().toString());

        // The row's menu button opens a popup, whose listener is called with the edit item.
        rows.getChildAt(0).findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.edit_bookmark_menu));
        Intent edit = shadowOf(list).getNextStartedActivity();
        EditBookmarkActivity editor = Robolectric.buildActivity(EditBookmarkActivity.class, edit).setup().get();
        editor.bookmarkDialog.binding.name.setText("Example");
        editor.bookmarkDialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(editor::isFinishing);
        // Saving finishes the editor with this action, and the list then shows the new name.
        assertEquals("result_action_apply_changes", shadowOf(editor).getResultIntent().getAction());
        waitFor(() -> shows(list, "Example"));

        // Clicking a row sets the list's result; handing that result to the browser makes it load
        // the bookmark's URL.
        rows.getChildAt(0).performClick();
        shadowOf(browser).receiveResult(open, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("http://example.com/", shadowOf(browser.webView).getLastLoadedUrl());

        // A long click opens the row's context menu, and delete is chosen on the list activity.
        rows.getChildAt(0).performLongClick();
        shadowOf(list).clickMenuItem(R.id.delete_bookmark_menu);
        waitFor(() -> rows.getChildCount() == 0);
        assertTrue(shows(list, "Bookmark deleted"));
    }

    @Test
    public void anEmptyUrlIsRefusedAndTheBookmarkKept() throws InterruptedException {
        Intent intent = new Intent().putExtra("bookmark", new BrowserBookmark("http://example.org/", "Org"));
        EditBookmarkActivity editor = Robolectric.buildActivity(EditBookmarkActivity.class, intent).setup().get();
        // A URL made of only a space counts as empty.
        editor.bookmarkDialog.binding.url.setText(" ");
        editor.bookmarkDialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter a URL", editor.bookmarkDialog.binding.layoutUrl.getError().toString());
        // The dialog stays open with the error, and the editor keeps running.
        assertTrue(editor.bookmarkDialog.dialog.isShowing());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void deletingThePagesBookmarkInItsDialogUnmarksThePage() throws InterruptedException {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // blockingGet waits for the insert, so the row exists before the page finishes loading.
        AppDatabase.getInstance(browser).bookmarkDao().insert(new BrowserBookmark("http://example.net/", "Net")).blockingGet();
        browser.webView.loadUrl("http://example.net/");
        shadowOf(browser.webView).getWebViewClient().onPageStarted(browser.webView, "http://example.net/", null);
        shadowOf(browser.webView).getWebViewClient().onPageFinished(browser.webView, "http://example.net/");
        // Finishing a page whose URL is stored marks it bookmarked.
        waitFor(() -> browser.isBookmarked);

        // On a bookmarked page the same item opens the editor for a result instead of adding
        // again; the start may come later, hence the wait.
        shadowOf(browser).clickMenuItem(R.id.add_bookmark_menu);
        waitFor(() -> shadowOf(browser).peekNextStartedActivityForResult() != null);
        Intent edit = shadowOf(browser).getNextStartedActivityForResult().intent;
        EditBookmarkActivity editor = Robolectric.buildActivity(EditBookmarkActivity.class, edit).setup().get();
        // The neutral button deletes the bookmark and closes both the dialog and the editor.
        editor.bookmarkDialog.dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        waitFor(editor::isFinishing);
        assertFalse(editor.bookmarkDialog.dialog.isShowing());

        // The editor's result tells the browser to unmark the page and show the message, and the
        // table is empty afterwards.
        shadowOf(browser).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertFalse(browser.isBookmarked);
        assertTrue(shows(browser, "Bookmark deleted"));
        assertTrue(AppDatabase.getInstance(browser).bookmarkDao().getAllBookmarks().blockingFirst().isEmpty());
    }
}
