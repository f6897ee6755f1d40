/*
 * Runs the browser screen fully set up and visible, opens the menu through the toolbar's more
 * button, and checks what rows do on the live tab and what a long press on a link shows. A WebView
 * shadow is registered for the whole class so the find-in-page text can be read back. The main
 * looper is idled after setup and inside waitFor so posted work runs before the assertions.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.EditText;

import com.fentevik.sbrowserlite.MainActivity;
import com.fentevik.sbrowserlite.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.browser.listeners.ContextMenuDialogFragment;
import app.databinding.MenuBinding;
import web.WebTab;

/** The popup menu's rows and the link menu, opened on the running browser screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserMenuScreenTest.FindingWebView.class)
public class BrowserMenuScreenTest {
    private static final String PAGE = "https://example.com/page";

    /** Robolectric's WebView drops find requests; this one keeps the last. */
    @Implements(WebView.class)
    public static class FindingWebView extends ShadowWebView {
        /**
         * The last text passed to findAllAsync, or null until a search is made.
         */
        String found;

        @Implementation
        protected void findAllAsync(String find) {
            found = find;
        }
    }

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Runs work posted during setup so the tab and toolbar are ready before each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WebTab tab() {
        return activity.tabsManager().currentTab;
    }

    /** Opens the menu with the toolbar's more button; its rows as the popup binds them. */
    private MenuBinding openMenu() {
        // The popup is its own window, so its views are not in the activity's hierarchy. The loop
        // searches every root view for the new-tab row and walks up its parents to the view tagged
        // with the MenuBinding.
        activity.bottomBarBinding().moreButton.performClick();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View view = windows.getRootView(name).findViewById(R.id.menuItemNewTab);
            // The walk ends with view set to null once a parent is not a View, such as a window's
            // view root.
            for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
                if (view.getTag(R.id.dataBinding) instanceof MenuBinding) {
                    return (MenuBinding) view.getTag(R.id.dataBinding);
                }
            }
        }
        throw new AssertionError("The menu is not open");
    }

    /**
     * Polls up to 3000 times with a 10 ms sleep, about 30 seconds in all, idling the main looper
     * each time so results posted there are delivered. The final assert fails if the condition
     * never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void newTabOpensTheHomePageInAnotherTab() {
        WebTab first = tab();
        openMenu().menuItemNewTab.performClick();
        assertEquals(2, activity.tabsManager().tabList.size());
        assertNotSame(first, tab());
        // tab() is read again after the click, so it refers to the newly selected tab.
        assertEquals(activity.homeUrl(), shadowOf(tab().webView).getLastLoadedUrl());
    }

    @Test
    public void shareSendsThePageAddress() {
        activity.browserController.loadUrl(PAGE);
        openMenu().menuItemShare.performClick();
        // Share starts a wrapping intent whose EXTRA_INTENT carries the send action and the page
        // address.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void findInPageFindsWhatIsTypedAndCloseHidesTheBar() {
        activity.browserController.loadUrl(PAGE);
        openMenu().menuItemFind.performClick();
        View bar = activity.mainBinding().searchInterface.appBar;
        assertEquals(View.VISIBLE, bar.getVisibility());
        ((EditText) bar.findViewById(R.id.search_query)).setText("apple");
        // Setting the text alone should start the search, with no button pressed, and the shadow
        // records the query.
        assertEquals("apple", ((FindingWebView) Shadow.extract(tab().webView)).found);
        bar.findViewById(R.id.button_quit).performClick();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void downloadsRowOpensTheDownloadManager() {
        openMenu().menuItemDownloads.performClick();
        assertEquals(BrowserMenuPopup.DOWNLOAD_MANAGER, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sessionsRowOpensTheSessionList() {
        openMenu().menuItemSessions.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.recycler_view_sessions));
    }

    @Test
    public void addBookmarkRowStoresThePageAndTheBookmarksButtonListsIt() throws InterruptedException {
        activity.browserController.loadUrl(PAGE);
        openMenu().menuItemAddBookmark.performClick();
        // Adding a bookmark reports through a toast some time later, so the test waits for it
        // before opening the bookmarks list.
        waitFor(() -> "Bookmark added".equals(ShadowToast.getTextOfLatestToast()));
        openMenu().bookmarksButton.performClick();
        assertTrue(activity.bookmarksDialog.isShowing());
        waitFor(() -> activity.bookmarkDrawer.drawerBinding.list.getChildCount() == 1);
    }

    @Test
    public void longPressOnALinkOpensTheLinkMenuTitledWithTheLink() {
        WebView webView = tab().webView;
        // The hit test result makes the press count as one on a link to PAGE.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, PAGE));
        // Robolectric's WebView has no long-press gesture of its own, so its listener gets the press.
        shadowOf(webView).getOnLongClickListener().onLongClick(webView);
        // Runs the work the long press posted on the main looper before the menu is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ContextMenuDialogFragment menu = (ContextMenuDialogFragment) activity.getSupportFragmentManager().I("context_menu");
        assertEquals(PAGE, menu.binding.titleView.getText().toString());
    }
}
