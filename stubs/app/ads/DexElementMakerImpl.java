// Stand-in for Play Core SplitCompat's dex element factory: calls the class loader path list's own makeDexElements, in the form the running Android has.
package app.ads;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.ui.ReflectionUtils;
import oblanex.DexElementMaker;

public final class DexElementMakerImpl implements DexElementMaker {
    /** The int argument is ignored. */
    public DexElementMakerImpl(int kind) {
    }

    @Override
    public Object[] makeDexElements(Object pathList, ArrayList<File> files, File optimizedDirectory, ArrayList<IOException> suppressedExceptions) {
        for (Class<?> type = pathList.getClass(); type != null; type = type.getSuperclass()) {
            try {
                try {
                    Method method = type.getDeclaredMethod("makeDexElements", List.class, File.class, List.class);
                    method.setAccessible(true);
                    return (Object[]) method.invoke(pathList, files, optimizedDirectory, suppressedExceptions);
                } catch (NoSuchMethodException e) {
                    // Newer path lists make the elements for their own class loader.
                    Method method = type.getDeclaredMethod("makeDexElements", List.class, File.class, List.class, ClassLoader.class);
                    method.setAccessible(true);
                    return (Object[]) method.invoke(pathList, files, optimizedDirectory, suppressedExceptions,
                            ReflectionUtils.findField(pathList, "definingContext").get(pathList));
                }
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("DexPathList.makeDexElements failed", e);
            }
        }
        throw new IllegalStateException("No makeDexElements on " + pathList.getClass().getName());
    }
}
