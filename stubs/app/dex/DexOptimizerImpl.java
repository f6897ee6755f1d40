// Stand-in for Play Core SplitCompat's optimization check: a dex file counts as optimized when its .dex output is in the optimized directory.
package app.dex;

import java.io.File;

import oblanex.DexOptimizer;

public final class DexOptimizerImpl implements DexOptimizer {
    /** The int argument is ignored. */
    public DexOptimizerImpl(int kind) {
    }

    @Override
    public boolean isOptimized(Object pathList, File source, File optimizedDirectory) {
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        return new File(optimizedDirectory, (dot < 0 ? name : name.substring(0, dot)) + ".dex").exists();
    }
}
