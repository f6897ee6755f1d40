/*
 * Tests the store callbacks against a real event database under Robolectric, inserting rows
 * directly with SQLiteDatabase rather than through the store's own writers. One test runs a
 * clean-up pass that drops events older than the store's maximum age, then checks that a schedule
 * pass reschedules the context that is left. The other checks pending-event detection per context
 * and the grouping of metadata rows by event id. JUnit builds a fresh instance, and so a fresh
 * store, for each test, and @After closes it.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import delivery.DeliveryContext;
import persistence.EventStore;
import scheduling.ScheduleInitializer;

@RunWith(RobolectricTestRunner.class)
public class EventStoreCallbacksTest {
    private final EventStore store = new EventStore(RuntimeEnvironment.getApplication());
    private final SQLiteDatabase db = store.getDatabase();
    /**
     * The context the tests look up. storeContext copies its backend name and priority into
     * transport_contexts so that the stored row matches it.
     */
    private final DeliveryContext context = new DeliveryContext("cct", null, 0);

    @After
    public void close() {
        store.close();
    }

    private long event(long contextId, long timestamp) {
        ContentValues values = new ContentValues();
        values.put("context_id", contextId);
        values.put("transport_name", "metrics");
        values.put("timestamp_ms", timestamp);
        values.put("payload", new byte[]{1});
        return db.insert("events", null, values);
    }

    private void metadata(long eventId, String name, String value) {
        ContentValues values = new ContentValues();
        values.put("event_id", eventId);
        values.put("name", name);
        values.put("value", value);
        db.insert("event_metadata", null, values);
    }

    private long storeContext() {
        ContentValues values = new ContentValues();
        values.put("backend_name", context.backendName);
        values.put("priority", context.priority);
        return db.insert("transport_contexts", null, values);
    }

    @Test
    public void cleanUpDropsOldEventsAndTheContextsLeftAreScheduledAgain() {
        long contextId = storeContext();
        long now = System.currentTimeMillis();
        // One event is a second past the age limit and one is fresh, so the clean-up call should
        // report one deletion and leave one row.
        event(contextId, now - EventStore.MAX_EVENT_AGE_MS - 1000);
        event(contextId, now);

        assertEquals(1, new CallbackDispatcher(store).call());
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events"));

        List<Object> scheduled = new ArrayList<>();
        // The scheduler lambda records each target and attempt it is given, so the list shows
        // which contexts were scheduled and with what attempt number.
        new CallbackDispatcher(new ScheduleInitializer(store, (target, attempt) -> {
            scheduled.add(target);
            scheduled.add(attempt);
        })).call();
        assertEquals(List.of(context, 1), scheduled);
    }

    @Test
    public void metadataIsGroupedByEventIdAndPendingEventsAreFoundPerContext() {
        // With no context row, and then with a context but no events, the callback reports that
        // nothing is pending.
        assertEquals(Boolean.FALSE, new DispatchCallback(store, context).apply(db));
        long contextId = storeContext();
        assertEquals(Boolean.FALSE, new DispatchCallback(store, context).apply(db));
        long first = event(contextId, 1);
        long second = event(contextId, 2);
        metadata(first, "sdk", "35");
        metadata(second, "sdk", "34");
        metadata(first, "model", "pixel");
        assertEquals(Boolean.TRUE, new DispatchCallback(store, context).apply(db));

        Map<Long, Set<EventStore.MetadataEntry>> grouped = new HashMap<>();
        try (Cursor rows = db.rawQuery("SELECT event_id, name, value FROM event_metadata", null)) {
            // Three metadata rows belong to two events, so the map should have one key per event,
            // each holding a set of name and value entries.
            assertEquals(null, new CallbackDispatcher(grouped).apply(rows));
        }
        assertEquals(Set.of(new EventStore.MetadataEntry("sdk", "35", null), new EventStore.MetadataEntry("model", "pixel", null)), grouped.get(first));
        assertEquals(Set.of(new EventStore.MetadataEntry("sdk", "34", null)), grouped.get(second));
        assertEquals(2, grouped.size());
    }
}
