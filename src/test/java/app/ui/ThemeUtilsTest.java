/*
 * Checks that ThemeUtils.runBlocking runs its block on another thread under Dispatchers.DEFAULT
 * and on the calling thread under EmptyContext.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import contexts.EmptyContext;
import coroutines.Dispatchers;

public class ThemeUtilsTest {
    @Test
    public void runBlockingRunsOnTheCallersDispatcherOrElseOnThisThread() {
        // Each block compares its own thread with this one, so its Boolean result shows where it
        // ran.
        Thread caller = Thread.currentThread();
        assertEquals(Boolean.FALSE, ThemeUtils.runBlocking(Dispatchers.DEFAULT, scope -> Thread.currentThread() == caller, 0, null));
        assertEquals(Boolean.TRUE, ThemeUtils.runBlocking(EmptyContext.INSTANCE, scope -> Thread.currentThread() == caller, 1, null));
    }
}
