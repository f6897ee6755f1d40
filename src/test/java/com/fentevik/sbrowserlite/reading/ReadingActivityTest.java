/*
 * Serves a fixed HTML page from a local HTTP server and loads it into the reading activity. The
 * test checks that the screen shows the page title and the article paragraphs but not the
 * navigation text. The server binds port 0 so the system picks a free port, and it is stopped in
 * finally even when an assertion fails.
 */
package com.fentevik.sbrowserlite.reading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fentevik.sbrowserlite.R;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadingActivityTest {
    @Test
    public void showsTitleAndMainTextOfPage() throws Exception {
        // The nav paragraph lies outside the article and must not appear in the body.
        byte[] page = ("<html><head><title>Rivers</title></head><body><nav><p>Home | About</p></nav>"
                + "<article><h1>Rivers</h1><p>Rivers run to the sea.</p><p>The sea is not full.</p></article></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            // The length given is the byte array's length, so the body is sent with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(page);
            }
        });
        server.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadingActivity.class)
                    .putExtra(ReadingActivity.LOAD_READING_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/rivers");
            ReadingActivity activity = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
            TextView title = activity.findViewById(R.id.textViewTitle);
            // Polls until the title leaves its Loading… placeholder, up to 1500 × 20 ms, about 30
            // s, idling the main looper so the result of the background load is applied.
            for (int i = 0; i < 1500 && title.getText().toString().equals("Loading…"); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Rivers", title.getText().toString());
            // Article paragraphs are expected to be joined by one blank line, with the h1 left out
            // of the body.
            assertEquals("Rivers run to the sea.\n\nThe sea is not full.",
                    ((TextView) activity.findViewById(R.id.textViewBody)).getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
