package suggestions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.fentevik.sbrowserlite.BrowserApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bookmark.Backup;
import app.cache.ImageCache;
import app.inject.AppGraphImpl;
import i3.SuggestionItem;
import lookup.StringResolver;
import m5.RequestFactory;
import m5.SearchSuggestionsModel;

@RunWith(RobolectricTestRunner.class)
public class SuggestionProviderTest {
    private final BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
    private final AppGraphImpl graph = (AppGraphImpl) app.appComponent;
    private final List<String> queries = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private SuggestionProvider provider;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ac", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            byte[] body = "[\"cat\",[\"cat food\",\"cats & dogs\"]]".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ImageCache preferences = graph.sessionStore.get();
        graph.sharedPreferencesProvider.get().edit()
                .putString(ImageCache.SUGGESTION_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/ac?q=").commit();
        graph.cacheStore.get().scheduleTasks(Collections.singletonList(
                new Backup.Task("https://cats.example/", "Cat pictures", 0, Backup.Folder.Root.INSTANCE))).blockingAwait();
        SearchSuggestionsModel model = new SearchSuggestionsModel(graph.eventQueue.get().blockingGet(),
                new RequestFactory(graph.cacheControl.get()), "en", (tag, message) -> { }, preferences);
        provider = new SuggestionProvider(new StringResolver(graph.cacheStore.get(), graph.clock.get()), model, graph.networkStatus.get());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static List<String> titles(List<SuggestionItem> items) {
        List<String> titles = new ArrayList<>();
        for (SuggestionItem item : items) {
            titles.add(item.title);
        }
        return titles;
    }

    @Test
    public void typedWordGetsTheBookmarkAndTheServiceSuggestions() {
        assertEquals(List.of("Cat pictures", "cat food", "cats & dogs"), titles(provider.query("cat")));
        assertEquals(List.of("q=cat"), queries);
    }

    @Test
    public void withoutNetworkOnlyLocalSuggestionsAppear() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(List.of("Cat pictures"), titles(provider.query("cat")));
        assertEquals(List.of(), queries);
    }
}
