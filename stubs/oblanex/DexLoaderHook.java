// Stand-in for Play Core SplitCompat's loader hook: adds native library directories, and (as a DexInstaller) a dex file, to a class loader.
package oblanex;

import java.io.File;
import java.util.Set;

import app.ads.DexInstaller;

public interface DexLoaderHook extends DexInstaller {
    void installNativeLibraries(ClassLoader loader, Set<File> files);
}
