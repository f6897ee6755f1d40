package browser.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import deferred.DeferredSource;
import sources.ValueSource;

public class StartupRunnableTest {
    @Test
    public void aProvidedSourceReachesTheWaitingCallbackOrIsJustKept() {
        List<ValueSource> handed = new ArrayList<>();
        ValueSource value = () -> "value";
        DeferredSource waited = new DeferredSource(handed::add);
        new StartupRunnable(waited, value).run();
        assertEquals(List.of(value), handed);
        assertEquals("value", waited.get());

        DeferredSource unwatched = new DeferredSource(null);
        new StartupRunnable(unwatched, value).run();
        assertSame(value, unwatched.delegate);
    }
}
