/*
 * Drives the bookmark drawer inside a full MainActivity under Robolectric. Tests seed and check
 * data through the activity's own BookmarkRepository, taken from its injected graph. The drawer
 * updates asynchronously, so each test loads a page, shows the bookmarks dialog, and polls with
 * waitFor until button states or list rows settle. The cases cover the star toggling the current
 * page, folder-first listing and the same button going back out of a folder, opening a bookmark,
 * and editing a bookmark's title and folder through its dialog.
 */
package app.browser2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fentevik.sbrowserlite.MainActivity;
import com.fentevik.sbrowserlite.R;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.bookmark.Bookmark;
import app.inject.AppGraphImpl;
import app.repo.BookmarkRepository;
import app.ui.Injector;

@RunWith(RobolectricTestRunner.class)
public class BookmarkDrawerTest {
    /**
     * Polls up to 3000 times, 10 ms apart (about 30 seconds), and idles the main looper each round
     * so results posted from background work reach the views. The final assert fails the test if
     * the condition never held.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private MainActivity activity;
    private BrowserFragment drawer;
    private BookmarkRepository repository;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = activity.bookmarkDrawer;
        // The cast reaches the repository instance the activity itself uses, so bookmarks written
        // here show in the drawer.
        repository = ((AppGraphImpl) Injector.component(activity)).bookmarkRepository.get();
    }

    /** Opens the bookmarks sheet on the page. */
    private void showOn(String page) {
        // The page is loaded before the sheet opens, so the star is judged against that page.
        activity.browserController.loadUrl(page);
        activity.bookmarksDialog.show();
    }

    private static String row(BrowserFragment drawer, int index) {
        // A row's title is read from its textBookmark view.
        return ((TextView) drawer.drawerBinding.list.getChildAt(index).findViewById(R.id.textBookmark)).getText().toString();
    }

    @Test
    public void theStarAddsThenRemovesTheCurrentPage() throws InterruptedException {
        String page = "https://page.example/";
        showOn(page);
        // Clicking before the star is enabled would do nothing, so the test waits first.
        waitFor(() -> drawer.bookmarkButton.isEnabled());

        drawer.bookmarkButton.performClick();
        // Selected mirrors the stored state: on after the add, off after the removal.
        waitFor(() -> drawer.bookmarkButton.isSelected());
        assertTrue(repository.isBookmark(page).blockingGet());
        // The new root bookmark appears as the only row.
        waitFor(() -> drawer.drawerBinding.list.getChildCount() == 1);

        drawer.bookmarkButton.performClick();
        waitFor(() -> !drawer.bookmarkButton.isSelected());
        assertFalse(repository.isBookmark(page).blockingGet());
        waitFor(() -> drawer.drawerBinding.list.getChildCount() == 0);
    }

    @Test
    public void listsFoldersFirstEntersAFolderComesBackAndOpensABookmark() throws InterruptedException {
        repository.addBookmark(new Bookmark.Entry("https://b.example/", "Beta", 0, Bookmark.Folder.Root.INSTANCE)).blockingGet();
        repository.addBookmark(new Bookmark.Entry("https://a.example/", "Alpha", 0, Bookmark.Folder.Root.INSTANCE)).blockingGet();
        // Daily goes into a folder named News, so the root list shows the folder and not the
        // bookmark.
        repository.addBookmark(new Bookmark.Entry("https://n.example/", "Daily", 0, new Bookmark.Folder.Named("folder://News", "News"))).blockingGet();
        // On the app's own history page the star is off, but in a folder the same button still goes back.
        showOn("file://" + activity.getFilesDir() + "/history.html");
        // Three rows means News, Alpha and Beta: the folder comes first, then titles in order even
        // though Beta was added before Alpha.
        waitFor(() -> drawer.drawerBinding.list.getChildCount() == 3);
        waitFor(() -> !drawer.bookmarkButton.isEnabled());
        assertEquals("News", row(drawer, 0));
        assertEquals("Alpha", row(drawer, 1));
        assertEquals("Beta", row(drawer, 2));

        // Clicking the folder row enters it, leaving Daily as its only row.
        drawer.drawerBinding.list.getChildAt(0).performClick();
        waitFor(() -> drawer.drawerBinding.list.getChildCount() == 1 && "Daily".equals(row(drawer, 0)));
        // Inside a folder the message shows the folder's name, and at the root it shows
        // "Bookmarks".
        assertEquals("News", drawer.drawerBinding.message.getText().toString());

        // In a folder this button goes back to the root even though it is disabled as a star for
        // this page.
        drawer.bookmarkButton.performClick();
        waitFor(() -> drawer.drawerBinding.list.getChildCount() == 3);
        assertTrue(drawer.folderState.isRootFolder());
        assertEquals("Bookmarks", drawer.drawerBinding.message.getText().toString());
        // Back at the root the history page still leaves the star disabled.
        waitFor(() -> !drawer.bookmarkButton.isEnabled());

        drawer.drawerBinding.list.getChildAt(1).performClick();
        assertEquals("https://a.example/", shadowOf(activity.tabsManager().currentTab.webView).getLastLoadedUrl());
        assertFalse(activity.bookmarksDialog.isShowing());
    }

    @Test
    public void editingABookmarksTitleAndFolderIsStored() throws InterruptedException {
        repository.addBookmark(new Bookmark.Entry("https://a.example/", "Alpha", 0, Bookmark.Folder.Root.INSTANCE)).blockingGet();
        showOn("https://page.example/");
        waitFor(() -> drawer.drawerBinding.list.getChildCount() == 1);

        ((View) ((BookmarkAdapter.ItemHolder) drawer.drawerBinding.list.L(drawer.drawerBinding.list.getChildAt(0))).binding.icon).performClick();
        // The icon click opens the edit dialog, fetched as the latest alert dialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.name)).setText("Renamed");
        ((TextView) dialog.findViewById(R.id.folder)).setText("Work");
        // The positive button saves the new title and moves the bookmark to a folder named Work.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The only root bookmark moved, so the root now lists just the Work folder.
        waitFor(() -> drawer.drawerBinding.list.getChildCount() == 1 && "Work".equals(row(drawer, 0)));
        List<Bookmark> inWork = repository.listBookmarksIn("Work").blockingGet();
        assertEquals("Renamed", inWork.get(0).title);
        assertEquals("https://a.example/", inWork.get(0).url);
    }
}
