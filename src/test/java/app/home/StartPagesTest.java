/*
 * Drives the main browser screen under Robolectric to check the generated history, bookmarks and
 * downloads pages. Each test fills the app's stores or feeds the tab's WebView, then triggers a
 * menu row or the bookmark sheet title. openedPage then waits until the current tab has loaded a
 * URL ending in the expected file name. The test reads that file from disk and checks the order of
 * links by their offsets in the HTML.
 */
package app.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.text.format.Formatter;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.fentevik.sbrowserlite.BrowserApp;
import com.fentevik.sbrowserlite.MainActivity;
import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import app.bookmark.Bookmark;
import app.browser2.BookmarkDrawerTest;
import app.browser2.BrowserFragment;
import app.inject.AppGraphImpl;
import app.menu.BrowserMenuPopup;
import app.repo.BookmarkRepository;
import app.tasks.HistoryDatabase;

@RunWith(RobolectricTestRunner.class)
public class StartPagesTest {
    private final BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
    private final AppGraphImpl graph = (AppGraphImpl) app.appComponent;

    public static String read(String fileUrl) throws Exception {
        return new String(Files.readAllBytes(new File(fileUrl.substring("file://".length())).toPath()), StandardCharsets.UTF_8);
    }

    /** The page is written off the main thread and opened in the tab once it is there. */
    public static String openedPage(BrowserActivity activity, String fileName) throws Exception {
        // Matching on the slash and the name means "xbookmarks.html" would not pass for
        // "bookmarks.html", while any directory before it is accepted.
        BookmarkDrawerTest.waitFor(() -> shadowOf(activity.tabsManager().currentTab.webView).getLastLoadedUrl().endsWith("/" + fileName));
        return shadowOf(activity.tabsManager().currentTab.webView).getLastLoadedUrl();
    }

    @Test
    public void historyPageListsTheVisitsNewestFirst() throws Exception {
        HistoryDatabase history = graph.historyDatabase.get();
        ContentValues values = new ContentValues();
        values.put("url", "https://old.example/");
        values.put("title", "Old");
        // An early time value, so this old visit should come after the page's new visit in the
        // list.
        values.put("time", 1000L);
        history.getDatabase().insert("history", null, values);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A page that finishes loading in the browser is stored as the newest visit.
        WebView webView = activity.tabsManager().currentTab.webView;
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://new.example/");
        new BrowserMenuPopup(activity.getLayoutInflater()).binding.menuItemHistory.performClick();
        String page = read(openedPage(activity, "history.html"));
        int newer = page.indexOf("https://new.example/");
        int older = page.indexOf("https://old.example/");
        // indexOf gives -1 for a missing URL. Requiring newer above zero and older after it
        // therefore checks that both are present and the newest comes first.
        assertTrue(newer > 0 && older > newer);
        assertTrue(page.contains("<title>History</title>"));
    }

    @Test
    public void bookmarksSheetTitleOpensThePageOfItsFolderTheFolderFirstThenTheBookmarkWithItsIcon() throws Exception {
        BookmarkRepository bookmarks = graph.bookmarkRepository.get();
        Bookmark.Folder work = new Bookmark.Folder.Named("folder://Work", "Work");
        // One bookmark goes at the root and one in the Work folder, so the root list should show
        // two rows, with the folder first.
        bookmarks.addBookmarks(Arrays.asList(
                new Bookmark.Entry("https://example.com/", "Example", 0, Bookmark.Folder.Root.INSTANCE),
                new Bookmark.Entry("https://news.example/", "News", 0, work))).blockingAwait();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sheet's own list, as it was loaded when the screen opened.
        BrowserFragment sheet = activity.bookmarkDrawer;
        BookmarkDrawerTest.waitFor(() -> sheet.drawerBinding.list.getChildCount() == 2);
        sheet.drawerBinding.list.getChildAt(0).performClick();
        BookmarkDrawerTest.waitFor(() -> "Work".contentEquals(sheet.drawerBinding.message.getText()));
        sheet.drawerBinding.message.performClick();
        // The folder page's file name is built from the hashCode of the folder name. That hash can
        // be negative, and then the name carries a minus sign.
        String folderPage = openedPage(activity, "bookmarks-" + "Work".hashCode() + ".html");
        assertTrue(read(folderPage).contains("href=\"https://news.example/\""));

        // At the top level the title opens bookmarks.html, whose folder link is that page.
        sheet.bookmarkButton.performClick();
        BookmarkDrawerTest.waitFor(() -> sheet.folderState.isRootFolder());
        sheet.drawerBinding.message.performClick();
        String page = read(openedPage(activity, "bookmarks.html"));
        int folder = page.indexOf("href=\"" + folderPage + "\"");
        int bookmark = page.indexOf("href=\"https://example.com/\"");
        assertTrue(folder > 0 && bookmark > folder);
        // The icon should be a PNG in the cache directory named after the hashCode of its host
        // address. It may appear only after the page does, so the test waits for the file before
        // checking the page's src.
        File icon = new File(app.getCacheDir(), String.valueOf("https://example.com".hashCode()) + ".png");
        BookmarkDrawerTest.waitFor(icon::exists);
        assertTrue(page.contains("src=\"" + icon + "\""));
    }

    @Test
    public void downloadsPageListsTheLinksHandedOnNewestFirst() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DownloadListener downloads = shadowOf(activity.tabsManager().currentTab.webView).getDownloadListener();
        // The first download's file name comes only from the Content-Disposition header, and its
        // size of 2048 should appear as Formatter formats it. The second has no header and a zero
        // length.
        downloads.onDownloadStart("https://files.example/get?id=1", "", "attachment; filename=\"report.zip\"", "application/zip", 2048);
        downloads.onDownloadStart("https://files.example/new.pdf", "", "", "application/pdf", 0);
        BrowserMenuPopup menu = new BrowserMenuPopup(activity.getLayoutInflater());
        menu.showAsDropDown(activity.getWindow().getDecorView());
        // A long press opens the downloads page here and should also dismiss the shown menu.
        menu.binding.menuItemDownloads.performLongClick();
        assertFalse(menu.isShowing());
        String page = read(openedPage(activity, "downloads.html"));
        int newer = page.indexOf("https://files.example/new.pdf");
        int older = page.indexOf("https://files.example/get?id=1");
        assertTrue(newer > 0 && older > newer);
        assertTrue(page.contains(">report.zip<") && page.contains(Formatter.formatFileSize(activity, 2048)));
    }
}
