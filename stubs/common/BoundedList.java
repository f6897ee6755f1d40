// Stand-in for androidx.core's Pools.SimplePool under other names (get = acquire, contains = release): holds at most capacity items.
package common;

public class BoundedList {
    private final Object[] items;
    private int size;

    /** The second argument is unused. */
    public BoundedList(int capacity, int unused) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[capacity];
    }

    /** Takes out the item put back last, or null when none is held. */
    public Object get() {
        if (size == 0) {
            return null;
        }
        Object item = items[--size];
        items[size] = null;
        return item;
    }

    /** Puts the item back; false when the list is full. */
    public boolean contains(Object item) {
        for (int i = 0; i < size; i++) {
            if (items[i] == item) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size == items.length) {
            return false;
        }
        items[size++] = item;
        return true;
    }
}
