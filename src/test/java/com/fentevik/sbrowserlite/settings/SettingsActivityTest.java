/*
 * Drives the settings screen under Robolectric by clicking preference rows through their visible
 * titles, then checks stored settings, the browser activity and the app's databases. click() and
 * shown() always act on whatever activity the field holds, and openSettingsFrom swaps in one
 * started from the browser's menu. Work the app finishes off the main thread is awaited by polling
 * row counts through rows() or a row's summary in importFile before anything is asserted.
 */
package com.fentevik.sbrowserlite.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import app.cache.UserPreferences;
import app.browser2.BookmarkDrawerTest;
import app.home.StartPagesTest;
import app.inject.AppGraphImpl;
import app.menu.BrowserMenuPopup;
import app.repo.BookmarkRepository;
import app.ui.Injector;
import app.bookmark.Bookmark;
import com.fentevik.sbrowserlite.MainActivity;
import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.settings.fragment.AppsSettingsFragment;
import com.fentevik.sbrowserlite.settings.fragment.ContentControlSettingsFragment;
import com.fentevik.sbrowserlite.settings.fragment.DisplaySettingsFragment;
import com.fentevik.sbrowserlite.settings.fragment.ImportExportSettingsFragment;
import com.fentevik.sbrowserlite.settings.fragment.TabsSettingsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Built at field initialisation, so JUnit's fresh instance per test gives each test a new
     * activity; it is not final because openSettingsFrom replaces it with the activity the browser
     * starts.
     */
    private SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    /**
     * The concrete graph exposes its providers; the assertSame checks against their get() only
     * pass if those providers return one shared instance on each call.
     */
    private final AppGraphImpl graph = (AppGraphImpl) Injector.component(activity);

    /**
     * The last fragment in the manager's list is taken as the page on screen; with no fragments
     * the get throws IndexOutOfBoundsException.
     */
    private Fragment shown() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /**
     * Looks the preference up by key on the shown page, finds the TextView carrying its title and
     * clicks that view's parent as the row; a missing key or an off-screen title ends in a
     * NullPointerException.
     */
    private void click(String key) {
        Preference preference = ((PreferenceFragmentCompat) shown()).findPreference(key);
        ((View) find(shown().getView(), preference.getTitle().toString()).getParent()).performClick();
        // Runs what the click posted to the main looper, such as the page switch or a dialog, so
        // the next shown() or dialog lookup sees the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachPageOpensWithItsInjectedFields() {
        click("display");
        assertSame(graph.userPreferences.get(), ((DisplaySettingsFragment) shown()).userPreferences);
        // Back returns to the root list, where the next key lives; without it click would search
        // the sub-page and find nothing.
        activity.onBackPressed();
        click("tabs");
        assertSame(graph.userPreferences.get(), ((TabsSettingsFragment) shown()).userPreferences);
        activity.onBackPressed();
        click("content_control");
        ContentControlSettingsFragment contentControl = (ContentControlSettingsFragment) shown();
        assertSame(graph.userPreferences.get(), contentControl.userPreferences);
        assertNotNull(contentControl.abpListUpdater);
        assertSame(graph.abpBlocker.get(), contentControl.abpBlocker);
        activity.onBackPressed();
        click("apps");
        assertNotNull(((AppsSettingsFragment) shown()).preferences);
        activity.onBackPressed();
        click("import_export");
        ImportExportSettingsFragment importExport = (ImportExportSettingsFragment) shown();
        assertSame(graph.bookmarkRepository.get(), importExport.bookmarkRepository);
        assertSame(activity.getApplication(), importExport.application);
        assertNotNull(importExport.netscapeBookmarkFormatImporter);
        assertNotNull(importExport.legacyBookmarkImporter);
        assertSame(graph.ioExecutor.get(), importExport.databaseScheduler);
        assertSame(graph.uiExecutor.get(), importExport.mainScheduler);
        assertSame(graph.logger.get(), importExport.logger);
    }

    @Test
    public void cookiesSwitchIsStoredAndDeleteCookiesClearsThemWithSnackbar() {
        // One click flips the stored switch, so the check below expects cookies to start enabled.
        click("cookies");
        assertFalse(graph.userPreferences.get().getCookiesEnabled());

        CookieManager.getInstance().setCookie("http://example.com", "a=1");
        assertTrue(CookieManager.getInstance().hasCookies());
        click("delete_cookies");
        assertFalse(CookieManager.getInstance().hasCookies());
        assertNotNull(find(activity.findViewById(android.R.id.content), "Cookies deleted"));
    }

    /** Opens Settings from the browser's menu, as the screen that click presses; the browser pauses behind it. */
    private void openSettingsFrom(ActivityController<MainActivity> browser) {
        // A fresh menu popup is inflated and its settings item clicked; the start request it makes
        // is recorded by the browser's shadow.
        new BrowserMenuPopup(browser.get().getLayoutInflater()).binding.menuItemSettings.performClick();
        browser.pause();
        // The recorded intent builds the new settings activity and replaces the field, so click()
        // and shown() now work on the screen the browser opened.
        activity = Robolectric.buildActivity(SettingsActivity.class, shadowOf(browser.get()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void fullScreenAndTextSizeApplyToTheBrowserWhenItShowsAgain() {
        ActivityController<MainActivity> browser = Robolectric.buildActivity(MainActivity.class).setup();
        openSettingsFrom(browser);
        click("display");
        click(UserPreferences.FULL_SCREEN);
        click(UserPreferences.TEXT_SIZE);
        // Picks the fifth entry of the text-size dialog, which the last assertion expects to mean
        // a text zoom of 150.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        browser.resume();
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                browser.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(150, browser.get().tabsManager().currentTab.webView.getSettings().getTextZoom());
    }

    @Test
    public void restoreSwitchedOffStartsTheBrowserWithOneNewTab() {
        ActivityController<MainActivity> browser = Robolectric.buildActivity(MainActivity.class).setup();
        // Opens the tab switcher and adds a tab, so restoring the saved session would give more
        // than one tab.
        browser.get().bottomBarBinding().tabCountView.performClick();
        browser.get().tabsDialog.findViewById(R.id.action_new_tab).performClick();
        openSettingsFrom(browser);
        click("tabs");
        click(UserPreferences.RESTORE_TABS);
        MainActivity started = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, started.tabsManager().tabList.size());
    }

    /** Rows in the named database's table, read on a connection of its own. */
    private long rows(String database, String table) {
        // Opens the file at the path the app's context gives for that name, read-only, and
        // try-with-resources closes it before the count returns.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath(database).getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.queryNumEntries(db, table);
        }
    }

    /** Clicks the row and answers its question. */
    private void clickAndAnswer(String key, int button) {
        click(key);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
    }

    @Test
    public void clearHistoryAsksThenEmptiesTheHistoryPage() throws Exception {
        MainActivity browser = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = browser.tabsManager().currentTab.webView;
        // Calling the tab's WebViewClient directly stands in for a finished page load, which the
        // test expects to record visited.example in history.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://visited.example/");
        clickAndAnswer("clear_history", AlertDialog.BUTTON_POSITIVE);
        // The clearing is not assumed done when the dialog closes; the test polls until the
        // history table's row count reaches zero.
        BookmarkDrawerTest.waitFor(() -> rows("historyManager", "history") == 0);
        new BrowserMenuPopup(browser.getLayoutInflater()).binding.menuItemHistory.performClick();
        assertFalse(StartPagesTest.read(StartPagesTest.openedPage(browser, "history.html")).contains("visited.example"));
    }

    @Test
    public void clearDownloadsAsksThenEmptiesTheDownloadsPage() throws Exception {
        MainActivity browser = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The download listener is called directly with empty user agent, content disposition and
        // MIME type and a length of 0, which the test expects to add a download of a.zip.
        shadowOf(browser.tabsManager().currentTab.webView).getDownloadListener().onDownloadStart("https://files.example/a.zip", "", "", "", 0);
        clickAndAnswer("clear_downloads", AlertDialog.BUTTON_POSITIVE);
        BookmarkDrawerTest.waitFor(() -> rows("downloadManager", "download") == 0);
        new BrowserMenuPopup(browser.getLayoutInflater()).binding.menuItemDownloads.performLongClick();
        assertFalse(StartPagesTest.read(StartPagesTest.openedPage(browser, "downloads.html")).contains("a.zip"));
    }

    @Test
    public void deleteAllBookmarksKeepsThemOnNoAndEmptiesTheSheetOnYes() throws Exception {
        graph.bookmarkRepository.get().addBookmark(new Bookmark.Entry("https://example.com/", "Example", 0, Bookmark.Folder.Root.INSTANCE)).blockingGet();
        MainActivity browser = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView sheet = browser.bookmarkDrawer.drawerBinding.list;
        browser.bookmarksDialog.show();
        // Seeing one row first proves the sheet shows the bookmark, so the empty sheet at the end
        // means it was deleted.
        BookmarkDrawerTest.waitFor(() -> sheet.getChildCount() == 1);
        browser.bookmarksDialog.dismiss();
        click("import_export");
        clickAndAnswer("delete_bookmarks", AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, rows("bookmarkManager", "bookmark"));
        clickAndAnswer("delete_bookmarks", AlertDialog.BUTTON_POSITIVE);
        BookmarkDrawerTest.waitFor(() -> rows("bookmarkManager", "bookmark") == 0);
        browser.bookmarksDialog.show();
        BookmarkDrawerTest.waitFor(() -> sheet.getChildCount() == 0);
    }

    @Test
    public void importsNetscapeBookmarksAndReportsMalformedFile() throws Exception {
        click("import_export");
        // One top-level link and one inside a News folder, so the summary counts 2.
        String summary = importFile("bookmarks.html", "<!DOCTYPE NETSCAPE-Bookmark-file-1>\n<TITLE>Bookmarks</TITLE>\n<H1>Bookmarks</H1>\n"
                + "<DL><p>\n<DT><A HREF=\"https://example.com/\">Example</A>\n"
                + "<DT><H3>News</H3>\n<DL><p>\n<DT><A HREF=\"https://news.example.org/\">News site</A>\n</DL><p>\n</DL><p>\n");
        assertEquals("2 bookmarks imported", summary);
        BookmarkRepository repository = graph.bookmarkRepository.get();
        List<Bookmark.Entry> bookmarks = repository.listBookmarks().blockingGet();
        assertEquals(2, bookmarks.size());
        assertEquals("Example", bookmarks.get(0).title);
        assertEquals("", bookmarks.get(0).folder.title);
        assertEquals("https://news.example.org/", bookmarks.get(1).url);
        assertEquals("News", bookmarks.get(1).folder.title);

        // Plain text is not a bookmark file; the import must report failure and leave the earlier
        // 2 bookmarks as they were.
        summary = importFile("broken.html", "just some text");
        assertTrue(summary, summary.startsWith("The bookmark file failed"));
        assertEquals(2, repository.getTotalSize());
    }

    @Test
    public void legacyImportAddsOnlyNewAddresses() throws Exception {
        BookmarkRepository repository = graph.bookmarkRepository.get();
        repository.addBookmarks(Collections.singletonList(
                new Bookmark.Entry("https://example.com/", "Example", 0, Bookmark.Folder.Root.INSTANCE))).blockingAwait();
        click("import_export");
        String summary = importFile("BookmarksExport.txt",
                "{\"url\":\"https://example.com\",\"title\":\"Again\",\"folder\":\"\",\"order\":0}\n"
                        + "{\"url\":\"https://wiki.example.org/\",\"title\":\"Wiki\",\"folder\":\"Reading\",\"order\":1}\n");
        assertTrue(summary, summary.endsWith("imported"));
        // 1 seeded bookmark plus the 2 lines, less the duplicate, leaves 2.
        assertEquals(2, repository.getTotalSize());
        assertEquals("Reading", repository.listBookmarks().blockingGet().get(1).folder.title);

        summary = importFile("other.txt", "{\"url\": ");
        assertTrue(summary, summary.startsWith("The bookmark file failed"));
    }

    /**
     * Writes the content to a temporary file, clicks the import row, answers the document picker
     * with that file's URI, and returns the row's summary once the import has replaced it.
     */
    private String importFile(String name, String content) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        Preference row = ((PreferenceFragmentCompat) shown()).findPreference("import_bookmarks");
        // Kept to detect the change below; the comparison is by reference, so any new summary
        // object ends the wait, even one with equal text.
        CharSequence before = row.getSummary();
        click("import_bookmarks");
        // The picker was started for a result, so the shadow holds it there; the test checks it
        // asks to open a document before replying with RESULT_OK and the file URI.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Polls up to 1500 times 20 ms, about 30 seconds, idling the looper each turn so results
        // posted back to the main thread can update the summary; on timeout the old summary is
        // returned.
        for (int i = 0; i < 1500 && row.getSummary() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return row.getSummary().toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string; contentEquals
     * compares characters, so styled text matches too, and null comes back when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
