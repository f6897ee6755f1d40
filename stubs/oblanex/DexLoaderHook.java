// Stand-in for Play Core SplitCompat's loader hook: adds native library directories to a class loader.
package oblanex;

import java.io.File;
import java.util.Set;

public interface DexLoaderHook {
    void installNativeLibraries(ClassLoader loader, Set<File> files);
}
