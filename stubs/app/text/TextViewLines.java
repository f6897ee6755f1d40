// Stand-in for Play Core SplitCompat's native library element factory: calls the class loader path list's own makePathElements.
package app.text;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import oblanex.TextViewLineSource;

public final class TextViewLines implements TextViewLineSource {
    /** The int argument is ignored. */
    public TextViewLines(int kind) {
    }

    @Override
    public Object makePathElements(Object pathList, List<File> files, List<IOException> suppressedExceptions) {
        for (Class<?> type = pathList.getClass(); type != null; type = type.getSuperclass()) {
            try {
                try {
                    // Since API 26 native library directories have a factory of their own.
                    Method method = type.getDeclaredMethod("makePathElements", List.class);
                    method.setAccessible(true);
                    return method.invoke(null, files);
                } catch (NoSuchMethodException e) {
                    Method method = type.getDeclaredMethod("makePathElements", List.class, File.class, List.class);
                    method.setAccessible(true);
                    return method.invoke(null, files, null, suppressedExceptions);
                }
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("DexPathList.makePathElements failed", e);
            }
        }
        throw new IllegalStateException("No makePathElements on " + pathList.getClass().getName());
    }

}
