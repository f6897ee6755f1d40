/*
 * Checks that typing into the browser's address bar offers matching bookmark titles first and then
 * the suggestions a web service returns, and that with no active network only the bookmark shows
 * and no request is sent. setUp starts a local HTTP server whose /ac handler records each raw
 * query and answers with fixed JSON. It then points the suggestion URL preference at that server,
 * stores one bookmark and launches MainActivity. type() drives the search view and polls its
 * adapter. The queries list is shared between the server's handler thread and the test thread.
 */
package suggestions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListAdapter;

import com.fentevik.sbrowserlite.BrowserApp;
import com.fentevik.sbrowserlite.MainActivity;
import com.fentevik.sbrowserlite.view.SearchView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bookmark.Bookmark;
import app.cache.UserPreferences;
import app.inject.AppGraphImpl;
import i3.SuggestionItem;

@RunWith(RobolectricTestRunner.class)
public class SuggestionProviderTest {
    private final BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
    private final AppGraphImpl graph = (AppGraphImpl) app.appComponent;
    /**
     * Synchronized because the server's handler thread appends to it while the test thread reads
     * it in assertions.
     */
    private final List<String> queries = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private SearchView address;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress() when
        // the suggestion URL is built below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ac", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            // A two-element JSON array, the echoed query and then the completions; the tests
            // expect the inner strings as titles, in this order, after the bookmark.
            byte[] body = "[\"cat\",[\"cat food\",\"cats & dogs\"]]".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // commit() writes synchronously, so the URL preference is stored before the activity is
        // built a few steps later.
        graph.sharedPreferencesProvider.get().edit()
                .putString(UserPreferences.SUGGESTION_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/ac?q=").commit();
        // blockingAwait waits until the insert completes, so the bookmark titled Cat pictures
        // exists before any typing.
        graph.bookmarkRepository.get().addBookmarks(Collections.singletonList(
                new Bookmark.Entry("https://cats.example/", "Cat pictures", 0, Bookmark.Folder.Root.INSTANCE))).blockingAwait();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().windowFocusChanged(true).get();
        // Runs the tasks that activity startup posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        address = activity.bottomBarBinding().searchBar.searchView;
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** Types text into the address bar and gives the titles it then offers. */
    private List<String> type(String text) throws InterruptedException {
        address.requestFocus();
        address.setText(text);
        ListAdapter adapter = address.getAdapter();
        // Polls at most 250 times, 20 ms apart (about 5 s), running main-looper tasks each round
        // so that posted results reach the adapter; it stops at the first nonzero count.
        for (int wait = 0; wait < 250 && adapter.getCount() == 0; wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((SuggestionItem) adapter.getItem(i)).title);
        }
        return titles;
    }

    @Test
    public void typedWordGetsTheBookmarkAndTheServiceSuggestions() throws Exception {
        assertEquals(List.of("Cat pictures", "cat food", "cats & dogs"), type("cat"));
        // Exactly one request reached the server, and its raw query is the typed text after the
        // URL's trailing q=.
        assertEquals(List.of("q=cat"), queries);
    }

    @Test
    public void withoutNetworkOnlyLocalSuggestionsAppear() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the device looks offline to the app under Robolectric.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(List.of("Cat pictures"), type("cat"));
        // An empty list shows that no request reached the server.
        assertEquals(List.of(), queries);
    }
}
