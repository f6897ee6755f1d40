// Stand-in for Play Core SplitCompat's check that a dex file was already optimized.
package oblanex;

import java.io.File;

public interface DexOptimizer {
    boolean isOptimized(Object pathList, File source, File optimizedDirectory);
}
