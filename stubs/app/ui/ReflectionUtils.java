// Stand-in for Play Core's reflection helpers (field lookup and FieldAccessor factories), which the code names app.ui.ReflectionUtils.
package app.ui;

import androidx.viewpager2.widget.FieldAccessor;

import java.lang.reflect.Field;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** The named field of the object's class or of one of its superclasses, made accessible. */
    public static Field findField(Object target, String name) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalStateException("Field " + name + " not found on " + target.getClass().getName());
    }

    /** An accessor of the named array field whose elements are of elementType. */
    public static FieldAccessor fieldAccessor(Object target, String name, Class<?> elementType) {
        return new FieldAccessor(target, findField(target, name), elementType, null);
    }

    /** An accessor of the named field holding one value of the given type. */
    public static FieldAccessor objectFieldAccessor(Object target, String name, Class<?> type) {
        return new FieldAccessor(target, findField(target, name), type, null);
    }
}
