package app.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheDispatcherTest {
    private final List<Object> answers = new ArrayList<>();

    private Request<String> request(String url) {
        return new Request<String>(url) {
            @Override
            public Response<String> parseNetworkResponse(byte[] data) {
                return Response.success(new String(data, StandardCharsets.UTF_8));
            }

            @Override
            public void deliverResponse(String response) {
                answers.add(response);
            }

            @Override
            public void deliverError(Exception error) {
                answers.add(error);
            }
        };
    }

    @Test
    public void freshEntriesAreAnsweredOnTheDeliveryAndMissingOrExpiredOnesGoToTheNetwork() throws Exception {
        Map<String, Cache.Entry> entries = new HashMap<>();
        long now = System.currentTimeMillis();
        entries.put("http://127.0.0.1/fresh", new Cache.Entry("cached".getBytes(StandardCharsets.UTF_8), now + 60_000));
        entries.put("http://127.0.0.1/old", new Cache.Entry("stale".getBytes(StandardCharsets.UTF_8), now - 1));
        BlockingQueue<Request<?>> cacheQueue = new LinkedBlockingQueue<>();
        BlockingQueue<Request<?>> networkQueue = new LinkedBlockingQueue<>();
        ExecutorDelivery delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
        CacheDispatcher dispatcher = new CacheDispatcher(cacheQueue, networkQueue, entries::get, delivery);

        cacheQueue.put(request("http://127.0.0.1/fresh"));
        Request<String> old = request("http://127.0.0.1/old");
        cacheQueue.put(old);
        Request<String> missing = request("http://127.0.0.1/none");
        cacheQueue.put(missing);
        for (int i = 0; i < 3; i++) dispatcher.takeAndProcess();

        assertTrue(answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cached"), answers);
        assertSame(old, networkQueue.poll());
        assertSame(missing, networkQueue.poll());
        assertTrue(networkQueue.isEmpty());

        Exception error = new Exception("offline");
        delivery.postError(old, error);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cached", error), answers);
    }
}
