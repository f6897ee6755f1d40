/*
 * Checks that the graph's HTTP client rewrites response caching. A local server answers with
 * no-store, and the client should hand back headers that allow caching for a day.
 */
package app.inject;

import static org.junit.Assert.assertEquals;

import app.ui.Injector;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppGraphImplTest {
    private final AppGraphImpl graph = (AppGraphImpl) Injector.component(RuntimeEnvironment.getApplication());

    @Test
    public void suggestionClientLetsResponsesBeCachedForADay() throws Exception {
        // 86400 seconds is one day: 24 times 3600.
        assertEquals("max-stale=86400", graph.cacheControl.get().toString());
        // Port zero lets the system choose a free port, which is read back through getAddress to
        // build the request URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Cache-Control", "no-store");
            // A length of -1 tells HttpServer to send no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try (Response response = graph.okHttpClient.get().blockingGet().client
                .newCall(new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/").build()).execute()) {
            assertEquals("max-age=86400, max-stale=86400", response.header("Cache-Control"));
        } finally {
            server.stop(0);
        }
    }
}
