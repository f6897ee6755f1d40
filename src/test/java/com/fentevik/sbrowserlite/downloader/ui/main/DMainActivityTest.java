/*
 * Drives the download manager's main screen under Robolectric against the app's real database.
 * Each test clears every stored download, saves DownloadInfo rows with chosen status codes and
 * dates, then builds and shows a DMainActivity. It then reads or clicks the views in the download
 * list, the drawer, the menus and the dialogs. Helpers turn the list's child views into file names
 * or status texts, so assertions compare plain strings, and stored state is checked back through
 * the same DownloadDao. The activity is built only after the rows are stored, so its first layout
 * already holds the test data.
 */
package com.fentevik.sbrowserlite.downloader.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadPiece;
import com.fentevik.sbrowserlite.downloader.core.storage.AppDatabase;
import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserActivity;
import com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.fentevik.sbrowserlite.downloader.ui.settings.DSettingsActivity;
import com.fentevik.sbrowserlite.downloader.ui.settings.PreferenceActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.data.dao.DownloadDao;
import app.databinding.DownloadDetailBinding;

@RunWith(RobolectricTestRunner.class)
public class DMainActivityTest {
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000; the date filter test places rows one day and
     * 366 days back.
     */
    private static final long DAY = 86400000L;
    /**
     * Fetched again before each test from the application's database instance, then shared by the
     * helpers and the assertions.
     */
    private DownloadDao dao;

    /**
     * Runs before every test so that rows left by earlier tests cannot appear in the list; it
     * deletes the stored infos one by one.
     */
    @Before
    public void emptyDatabase() {
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).downloadDao();
        for (DownloadInfo info : dao.getAllInfos()) {
            dao.deleteInfo(info);
        }
    }

    /**
     * Saves one 1000-byte download whose URL and file name come from the given name, with the
     * given status code and added date, and returns it. Its pieces are read back through
     * getPieces, so tests can set their progress and write them with updatePiece. A random UUID
     * keeps entries with the same name distinct.
     */
    private DownloadInfo store(String name, int status, long dateAdded) {
        DownloadInfo info = new DownloadInfo(UUID.randomUUID(), "http://127.0.0.1/" + name, "/sdcard/Download", name);
        info.totalBytes = 1000;
        info.statusCode = status;
        info.dateAdded = dateAdded;
        dao.saveInfoAndPieces(info);
        return info;
    }

    /**
     * Builds the activity through create, start and resume and makes it visible, so the list is
     * laid out and its rows exist as child views before the test reads them.
     */
    private DMainActivity open() {
        return Robolectric.buildActivity(DMainActivity.class).setup().visible().get();
    }

    /**
     * Returns the download list's child views in order, top first; tests call it again after each
     * action so that changed or removed rows are seen.
     */
    private static List<View> rows(DMainActivity activity) {
        ViewGroup list = activity.findViewById(R.id.download_list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Maps each row to the text of its filename view, so order and filtering can be asserted as
     * one list.
     */
    private static List<String> names(DMainActivity activity) {
        List<String> names = new ArrayList<>();
        for (View row : rows(activity)) {
            names.add(((TextView) row.findViewById(R.id.filename)).getText().toString());
        }
        return names;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the first drawer row whose name label equals the given text exactly, skipping
     * children that have no such label; the AssertionError stops a missing label from passing
     * silently.
     */
    private static void clickDrawerRow(DMainActivity activity, String name) {
        ViewGroup drawer = activity.findViewById(R.id.drawer_items);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            TextView label = drawer.getChildAt(i).findViewById(R.id.name);
            if (label != null && label.getText().toString().equals(name)) {
                drawer.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no drawer row " + name);
    }

    @Test
    public void listsStoredDownloadsWithTheirStatuses() {
        // Added dates one to three milliseconds apart give a fixed order; the list is expected
        // newest first, so book.pdf, added last, is on top.
        long now = System.currentTimeMillis();
        DownloadInfo running = store("movie.mp4", 192, now - 3);
        // The first piece of the 1000-byte download gets 250 bytes done at 50 bytes per second,
        // which the row shows as progress, speed and time left.
        DownloadPiece piece = running.getPieces().get(0);
        piece.curBytes = 250;
        piece.speed = 50;
        dao.updatePiece(piece);
        store("song.mp3", 197, now - 2);
        store("book.pdf", 200, now - 1);

        DMainActivity activity = open();

        List<View> rows = rows(activity);
        assertEquals(List.of("book.pdf", "song.mp3", "movie.mp4"), names(activity));
        // A finished row shows its total: 1000 bytes is written as 1.00 kB.
        assertEquals("Download • 1.00 kB", text(rows.get(0), R.id.status));
        assertTrue(text(rows.get(1), R.id.status).endsWith("Paused"));
        assertEquals("250 B/1.00 kB", text(rows.get(2), R.id.status));
        assertEquals("50 B/s", text(rows.get(2), R.id.etastat));
        // Time left is the 750 remaining bytes at 50 B/s, which is 15 seconds.
        assertEquals("15 s", text(rows.get(2), R.id.downtime));
    }

    @Test
    public void statusFilterKeepsTheFinishedOne() {
        long now = System.currentTimeMillis();
        store("movie.mp4", 192, now);
        store("book.pdf", 200, now);
        store("broken.zip", 404, now);
        DMainActivity activity = open();

        clickDrawerRow(activity, "Finished");

        assertEquals(List.of("book.pdf"), names(activity));
        // Filtering changes only what the list shows: all three rows stay in the database.
        assertEquals(3, dao.getAllInfos().size());
    }

    @Test
    public void dateFilterKeepsTodays() {
        long now = System.currentTimeMillis();
        store("today.txt", 200, now);
        // A row one day old falls outside Today, just like the one 366 days old.
        store("yesterday.txt", 200, now - DAY);
        store("last-year.txt", 200, now - 366 * DAY);
        DMainActivity activity = open();

        clickDrawerRow(activity, "Today");

        assertEquals(List.of("today.txt"), names(activity));
    }

    @Test
    public void sortingByNameReversesTheOrder() {
        long now = System.currentTimeMillis();
        // By added date the newest-first order is b, a, c, so each sort has to reorder the rows.
        store("b.txt", 200, now);
        store("a.txt", 200, now - 1);
        store("c.txt", 200, now - 2);
        DMainActivity activity = open();

        clickDrawerRow(activity, "Name, A to Z");
        assertEquals(List.of("a.txt", "b.txt", "c.txt"), names(activity));
        clickDrawerRow(activity, "Name, Z to A");
        assertEquals(List.of("c.txt", "b.txt", "a.txt"), names(activity));
    }

    @Test
    public void searchWordKeepsTheMatch() {
        long now = System.currentTimeMillis();
        store("holiday-photos.zip", 200, now);
        store("report.pdf", 200, now);
        DMainActivity activity = open();

        ((TextView) activity.findViewById(R.id.search)).setText("REPORT");

        // Setting the search text filters the list at once, and the match ignores case: REPORT
        // finds report.pdf.
        assertEquals(List.of("report.pdf"), names(activity));
    }

    @Test
    public void pauseOnARunningRowPausesIt() {
        DownloadInfo running = store("movie.mp4", 192, System.currentTimeMillis());
        DownloadPiece piece = running.getPieces().get(0);
        // A speed is set so that the row shows speed and time left before pause is pressed.
        piece.speed = 50;
        dao.updatePiece(piece);
        DMainActivity activity = open();

        rows(activity).get(0).findViewById(R.id.pause).performClick();

        // Pause writes status 197 back to the database. The redrawn row shows Paused, hides the
        // speed as INVISIBLE so its space stays, and clears the time left.
        assertEquals(197, dao.getInfoById(running.id).statusCode);
        View row = rows(activity).get(0);
        assertTrue(text(row, R.id.status).endsWith("Paused"));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.etastat).getVisibility());
        assertEquals("", text(row, R.id.downtime));
    }

    @Test
    public void aPausedRowShowsItsDetailsAndTheFileChecksum() throws Exception {
        // A real three-byte file in app storage backs the download, so the detail dialog has
        // content to hash.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("details");
        Files.write(new File(dir, "part.bin").toPath(), "abc".getBytes());
        DownloadInfo info = new DownloadInfo(UUID.randomUUID(), "http://127.0.0.1/part.bin", dir.getPath(), "part.bin");
        // With 6 total bytes and 3 done, the dialog is expected to report 50%.
        info.totalBytes = 6;
        info.statusCode = 197;
        dao.saveInfoAndPieces(info);
        DownloadPiece piece = info.getPieces().get(0);
        piece.curBytes = 3;
        dao.updatePiece(piece);
        DMainActivity activity = open();

        rows(activity).get(0).performClick();
        // Idling the main looper lets the detail dialog opened by the click be shown before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View view = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.layout_link);
        // Climbs from a view inside the dialog to the root that data binding was attached to,
        // because only that view returns the binding.
        while (DataBindingUtil.getBinding(view) == null) {
            view = (View) view.getParent();
        }
        DownloadDetailBinding binding = DataBindingUtil.getBinding(view);
        assertEquals(info.url, binding.urlEditText.getText().toString());
        assertEquals("3 B / 6 B (50%)", binding.partialSupportWarningText.getText().toString());
        // The confirm button starts the checksum, and its result reaches the view later through
        // the main looper.
        binding.confirmButton.performClick();
        // Expected SHA-256 of the three bytes written to part.bin, in lower-case hex.
        String sha256 = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";
        // Polls up to 500 times at 10 ms apart, about 5 s, idling the looper each time so that the
        // posted result can reach the view.
        for (int i = 0; i < 500 && !sha256.equals(binding.checksumTitleText.getText().toString()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(sha256, binding.checksumTitleText.getText().toString());
    }

    @Test
    public void deleteRemovesARow() {
        long now = System.currentTimeMillis();
        DownloadInfo book = store("book.pdf", 200, now);
        store("notes.txt", 200, now - 1);
        DMainActivity activity = open();

        // The first row is book.pdf, the newest. Its menu button opens a popup, and the delete
        // item is clicked through the shadow's listener.
        rows(activity).get(0).findViewById(R.id.menu).performClick();
        ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        popup.getOnMenuItemClickListener().onMenuItemClick(
                ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.delete_menu));

        assertEquals(List.of("notes.txt"), names(activity));
        // Deleting also removes the stored info, not just the row.
        assertNull(dao.getInfoById(book.id));
    }

    @Test
    public void aboutDialogShowsTheDescription() {
        DMainActivity activity = open();

        shadowOf(activity).clickMenuItem(R.id.about_menu);
        // Idling lets the dialog opened by the menu item be created before its view is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the start of the description is checked.
        TextView description = activity.aboutDialog.B.findViewById(R.id.about_description);
        assertTrue(description.getText().toString().startsWith("A download manager"));
    }

    @Test
    public void deniedStoragePermissionAsksAgainFromItsDialog() {
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        DMainActivity activity = open();
        // With a rationale reported as due, a denial is expected to show the dialog tagged
        // perm_denied_dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(write, true);

        // Calls the permission result callback directly with request code 1 and a denial of the
        // write permission.
        activity.onRequestPermissionsResult(1, new String[]{write}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().I("perm_denied_dialog"));
        ((AlertDialog) activity.permDeniedDialog.B).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Pressing the dialog's positive button must request the same write permission again.
        assertEquals(write, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void longPressSelectsRowsAndDeletesThem() {
        long now = System.currentTimeMillis();
        store("a.txt", 200, now);
        store("b.txt", 200, now - 1);
        DMainActivity activity = open();
        View list = activity.findViewById(R.id.download_list);
        View row = rows(activity).get(0);
        // Touch points sit 10 px inside the first row's top-left corner, and the event times come
        // from the uptime clock.
        float x = row.getLeft() + 10;
        float y = row.getTop() + 10;
        long down = SystemClock.uptimeMillis();

        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper by one second between down and up lets the press count as a
        // long press, so it selects the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(activity.selection.hasSelection());
        // Deleting the selection removes the selected a.txt and leaves b.txt.
        shadowOf(activity).clickMenuItem(R.id.delete_selected_menu);

        assertEquals(List.of("b.txt"), names(activity));
    }

    /** The rows of the screen's settings list. */
    private static ViewGroup settingRows(AppCompatActivity screen) {
        // Expects the first fragment's root view to hold the list as its first child; the casts
        // fail if that layout differs.
        return (ViewGroup) ((ViewGroup) screen.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(0);
    }

    /**
     * Takes the first child of each row as its title, so every row must start with a TextView.
     */
    private static List<String> titles(ViewGroup rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return titles;
    }

    @Test
    public void settingsFromTheMenuListTheFivePagesAndBasicOpensItsRows() {
        DMainActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.settings_menu);
        // The intent the menu started is fed into a new activity build, because Robolectric does
        // not launch it by itself.
        DSettingsActivity settings = Robolectric.buildActivity(DSettingsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ViewGroup pages = settingRows(settings);
        assertEquals(List.of("Basic", "Advanced", "Privacy", "Data", "About"), titles(pages));

        // Clicking the first page, Basic, starts the page activity, which is built the same way.
        pages.getChildAt(0).performClick();
        PreferenceActivity basic = Robolectric.buildActivity(PreferenceActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(List.of("Keep the CPU awake", "Battery optimisation", "User agents"), titles(settingRows(basic)));
    }

    @Test
    public void browserFromTheMenuOpensTheSmallBrowserAndItsBookmarks() {
        DMainActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.browser_menu);
        // The browser menu item must start BrowserActivity by its class name.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // In the browser, the bookmarks item starts BrowserBookmarksActivity for a result.
        shadowOf(browser).clickMenuItem(R.id.bookmarks_menu);
        assertEquals(BrowserBookmarksActivity.class.getName(),
                shadowOf(browser).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
