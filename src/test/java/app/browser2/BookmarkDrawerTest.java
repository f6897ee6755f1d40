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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.bookmark.Backup;
import app.inject.AppGraphImpl;
import app.repo.BookmarkRepository;
import app.ui.Injector;

@RunWith(RobolectricTestRunner.class)
public class BookmarkDrawerTest {
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The main screen's onCreate cannot run yet (its data-binding mapper is pending), so the
     * drawer is made as onCreate makes it, on the attached activity with one tab.
     */
    private static BrowserFragment drawerOn(MainActivity activity, String page) {
        activity.tabsManager().newTab(activity).loadUrl(page);
        return new BrowserFragment(activity, repository(activity));
    }

    private static BookmarkRepository repository(MainActivity activity) {
        return ((AppGraphImpl) Injector.component(activity)).cacheStore.get();
    }

    private static String row(BrowserFragment drawer, int index) {
        return ((TextView) drawer.drawerBinding.list.getChildAt(index).findViewById(R.id.textBookmark)).getText().toString();
    }

    @Test
    public void theStarAddsThenRemovesTheCurrentPage() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        String page = "https://page.example/";
        BrowserFragment drawer = drawerOn(activity, page);
        BookmarkRepository repository = repository(activity);

        drawer.bookmarkButton.performClick();
        waitFor(() -> drawer.bookmarkButton.isSelected());
        assertTrue(repository.hasBackup(page).blockingGet());
        waitFor(() -> drawer.drawerBinding.list.getChildCount() == 1);

        drawer.bookmarkButton.performClick();
        waitFor(() -> !drawer.bookmarkButton.isSelected());
        assertFalse(repository.hasBackup(page).blockingGet());
        waitFor(() -> drawer.drawerBinding.list.getChildCount() == 0);
    }

    @Test
    public void listsFoldersFirstEntersAFolderAndComesBack() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        BookmarkRepository repository = repository(activity);
        repository.isScheduled(new Backup.Task("https://b.example/", "Beta", 0, Backup.Folder.Root.INSTANCE)).blockingGet();
        repository.isScheduled(new Backup.Task("https://a.example/", "Alpha", 0, Backup.Folder.Root.INSTANCE)).blockingGet();
        repository.isScheduled(new Backup.Task("https://n.example/", "Daily", 0, new Backup.Folder.Named("folder://News", "News"))).blockingGet();
        BrowserFragment drawer = drawerOn(activity, "https://page.example/");
        waitFor(() -> drawer.drawerBinding.list.getChildCount() == 3);
        assertEquals("News", row(drawer, 0));
        assertEquals("Alpha", row(drawer, 1));
        assertEquals("Beta", row(drawer, 2));

        drawer.drawerBinding.list.getChildAt(0).performClick();
        waitFor(() -> drawer.drawerBinding.list.getChildCount() == 1 && "Daily".equals(row(drawer, 0)));
        assertEquals("News", drawer.drawerBinding.message.getText().toString());

        drawer.bookmarkButton.performClick();
        waitFor(() -> drawer.drawerBinding.list.getChildCount() == 3);
        assertTrue(drawer.folderState.isRootFolder());
        assertEquals("Bookmarks", drawer.drawerBinding.message.getText().toString());
    }

    @Test
    public void editingABookmarksTitleAndFolderIsStored() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        BookmarkRepository repository = repository(activity);
        repository.isScheduled(new Backup.Task("https://a.example/", "Alpha", 0, Backup.Folder.Root.INSTANCE)).blockingGet();
        BrowserFragment drawer = drawerOn(activity, "https://page.example/");
        waitFor(() -> drawer.drawerBinding.list.getChildCount() == 1);

        ((View) ((BookmarkAdapter.ItemHolder) drawer.drawerBinding.list.L(drawer.drawerBinding.list.getChildAt(0))).binding.icon).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.name)).setText("Renamed");
        ((TextView) dialog.findViewById(R.id.folder)).setText("Work");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> drawer.drawerBinding.list.getChildCount() == 1 && "Work".equals(row(drawer, 0)));
        List<Backup> inWork = repository.listBackupsFor("Work").blockingGet();
        assertEquals("Renamed", inWork.get(0).title);
        assertEquals("https://a.example/", inWork.get(0).url);
    }
}
