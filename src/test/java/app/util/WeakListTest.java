package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.junit.Test;

public class WeakListTest {
    @Test
    public void listsElementsUntilRemovedOrCollected() throws Exception {
        WeakList<Object> list = new WeakList<>();
        Object first = new Object();
        Object second = new Object();
        list.add(first);
        list.add(second);
        list.add(new Object());
        // once a probe is collected, the unreferenced element is collected too
        WeakReference<Object> probe = new WeakReference<>(new Object());
        for (int i = 0; i < 50 && probe.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertTrue(list.remove(first));
        assertEquals(1, list.size());
        Iterator<Object> iterator = list.iterator();
        assertSame(second, iterator.next());
        assertFalse(iterator.hasNext());
        assertFalse(list.contains(first));
        assertFalse(list.contains(null));
        assertFalse(list.remove(null));
    }
}
