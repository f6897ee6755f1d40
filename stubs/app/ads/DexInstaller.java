// Stand-in for Play Core SplitCompat's dex installer: adds a dex file to a class loader.
package app.ads;

import java.io.File;

public interface DexInstaller {
    boolean installDex(ClassLoader loader, File dest, File source, boolean compileIfNecessary);
}
