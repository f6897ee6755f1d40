package app.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.webkit.WebView;

import com.fentevik.sbrowserlite.BrowserApp;
import com.fentevik.sbrowserlite.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import app.bitmap.LetterIconFactory;
import app.bookmark.Backup;
import app.inject.AppGraphImpl;
import app.menu.BrowserMenuPopup;
import app.repo.BookmarkRepository;
import app.tasks.HistoryDatabase;
import bookmarkpage.BookmarkPageFactory;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class StartPagesTest {
    private final BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
    private final AppGraphImpl graph = (AppGraphImpl) app.appComponent;

    private static String read(String fileUrl) throws Exception {
        return new String(Files.readAllBytes(new File(fileUrl.substring("file://".length())).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void historyPageListsTheVisitsNewestFirst() throws Exception {
        HistoryDatabase history = graph.clock.get();
        ContentValues values = new ContentValues();
        values.put("url", "https://old.example/");
        values.put("title", "Old");
        values.put("time", 1000L);
        history.getDatabase().insert("history", null, values);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A page that finishes loading in the browser is stored as the newest visit.
        WebView webView = activity.tabsManager().currentTab.webView;
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://new.example/");
        new BrowserMenuPopup(activity.getLayoutInflater()).binding.menuItemHistory.performClick();
        // The page is written off the main thread and opened once it is there.
        for (int i = 0; i < 3000 && !shadowOf(activity.tabsManager().currentTab.webView).getLastLoadedUrl().endsWith("history.html"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String page = read(shadowOf(activity.tabsManager().currentTab.webView).getLastLoadedUrl());
        int newer = page.indexOf("https://new.example/");
        int older = page.indexOf("https://old.example/");
        assertTrue(newer > 0 && older > newer);
        assertTrue(page.contains("<title>History</title>"));
    }

    @Test
    public void bookmarksPageListsTheFolderFirstThenTheBookmarkWithItsIcon() throws Exception {
        BookmarkRepository bookmarks = graph.cacheStore.get();
        Backup.Folder work = new Backup.Folder.Named("folder://Work", "Work");
        bookmarks.scheduleTasks(Arrays.asList(
                new Backup.Task("https://example.com/", "Example", 0, Backup.Folder.Root.INSTANCE),
                new Backup.Task("https://news.example/", "News", 0, work))).blockingAwait();
        BookmarkPageFactory factory = new BookmarkPageFactory(app, bookmarks, new LetterIconFactory(app, (tag, message) -> { }), Schedulers.trampoline());
        String page = read(factory.buildPage());
        int folder = page.indexOf("href=\"file://" + factory.getFolderFile(work) + "\"");
        int bookmark = page.indexOf("href=\"https://example.com/\"");
        assertTrue(folder > 0 && bookmark > folder);
        File icon = new File(app.getCacheDir(), String.valueOf("https://example.com".hashCode()) + ".png");
        assertTrue(icon.exists());
        assertTrue(page.contains("src=\"" + icon + "\""));
        assertTrue(read("file://" + factory.getFolderFile(work)).contains("href=\"https://news.example/\""));
    }
}
