// Stand-in for Play Core's reflective field wrapper, which the code names androidx.viewpager2.widget.FieldAccessor: reads or sets a field, or replaces or extends an array field.
package androidx.viewpager2.widget;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class FieldAccessor {
    private final Object target;
    private final Field field;
    private final Class<?> type;

    /** type is the element type when the field holds an array; the last argument is unused. */
    public FieldAccessor(Object target, Field field, Class<?> type, Object unused) {
        this.target = target;
        this.field = field;
        this.type = type;
        field.setAccessible(true);
    }

    public Object get() {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read field " + field.getName(), e);
        }
    }

    public void set(Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot write field " + field.getName(), e);
        }
    }

    /** Sets the array field to the items, in an array of the field's own element type. */
    public void setAll(Collection<?> items) {
        Object array = Array.newInstance(field.getType().isArray() ? field.getType().getComponentType() : type, items.size());
        int i = 0;
        for (Object item : items) {
            Array.set(array, i++, item);
        }
        try {
            field.set(target, array);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot write field " + field.getName(), e);
        }
    }

    /** Appends the items to the array field. */
    public void addAll(Collection<?> items) {
        Object current = get();
        List<Object> all = new ArrayList<>();
        if (current != null) {
            all.addAll(Arrays.asList((Object[]) current));
        }
        all.addAll(items);
        setAll(all);
    }
}
