/*
 * Checks that SubscribeByKt.subscribeBy passes a Single's value only to the success callback and
 * its error only to the error callback.
 */
package app.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import io.reactivex.Single;
import kotlin.Unit;

public class SubscribeByTest {
    /**
     * Slot 0 holds what the success callback got, slot 1 what the error callback got.
     */
    private final Object[] got = new Object[2];

    @Test
    public void successReachesOnSuccess() {
        // Single.just and Single.error signal as soon as they are subscribed to, so the slots are
        // set before the asserts run.
        SubscribeByKt.subscribeBy(Single.just(1), error -> store(1, error), value -> store(0, value));
        assertEquals(1, got[0]);
        assertEquals(null, got[1]);
    }

    @Test
    public void errorReachesOnError() {
        IllegalStateException failure = new IllegalStateException("no bookmarks");
        SubscribeByKt.subscribeBy(Single.<Integer>error(failure), error -> store(1, error), value -> store(0, value));
        assertSame(failure, got[1]);
        assertEquals(null, got[0]);
    }

    private Unit store(int index, Object value) {
        got[index] = value;
        return Unit.INSTANCE;
    }
}
