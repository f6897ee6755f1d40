/*
 * Implements DexLoaderHook by delegating both operations to SecondaryDexInstaller, keeping no
 * state of its own.
 */
package oblanex;

import java.io.File;
import java.util.Set;

import app.browser.core.SecondaryDexInstaller;

public final class DexLoaderAdapter implements DexLoaderHook {

    @Override
    public final void installNativeLibraries(ClassLoader classLoader, Set<File> dexFiles) {
        // A new elements maker is created on every call and passed along with the class loader and
        // file set.
        SecondaryDexInstaller.installNativeLibraryPath(classLoader, dexFiles, SecondaryDexInstaller.createElementsMaker());
    }

    @Override
    public final boolean installDex(ClassLoader classLoader, File dexFile, File dir, boolean compileIfNecessary) {
        // The flag is passed through unchanged, and the result is whatever extractZip reports.
        return SecondaryDexInstaller.extractZip(classLoader, dexFile, dir, compileIfNecessary);
    }
}
