/*
 * Checks that SecondaryDexInstaller and SplitDexHelper add native library folders and jars to a
 * PathClassLoader that starts with an empty dex path. One test creates empty library files in
 * temporary folders and checks that the loader's library path and findLibrary reach them. The
 * other installs jars and reads the loader's toString to see its path list and its order.
 */
package app.browser.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.jar.JarOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.SplitDexHelper;

@RunWith(RobolectricTestRunner.class)
public class SecondaryDexInstallerTest {
    /**
     * The empty dex path leaves the path list empty until installs add to it; the parent is the
     * test's own class loader.
     */
    private final PathClassLoader loader = new PathClassLoader("", null, getClass().getClassLoader());

    @Test
    public void librariesFoldersJoinTheLoadersNativeLibraryPath() throws Exception {
        File library = library("split");
        File helperLibrary = library("helper");

        // Both classes install onto the same loader, and both libraries still resolve afterwards,
        // so the second install keeps the first folder.
        new SecondaryDexInstaller(0).installNativeLibraries(loader, Collections.singleton(library));
        new SplitDexHelper(0).installNativeLibraries(loader, Collections.singleton(helperLibrary));

        assertTrue(loader.getLdLibraryPath().contains(library.getParent()));
        // findLibrary takes the bare name, which System.mapLibraryName turned into the platform
        // file name when the file was created.
        assertEquals(library.getPath(), loader.findLibrary("split"));
        assertEquals(helperLibrary.getPath(), loader.findLibrary("helper"));
    }

    /**
     * Under Robolectric the loader never reads what the jar holds (DexFile's natives do nothing), so
     * the jars are empty.
     */
    @Test
    public void aJarJoinsTheLoadersPathListOnceAfterTheOnesBefore() throws Exception {
        File optimizedDirectory = Files.createTempDirectory("split-dex").toFile();
        File first = new File(optimizedDirectory, "first.jar");
        File second = new File(optimizedDirectory, "second.jar");
        // Closing an empty JarOutputStream leaves a valid empty archive on disk.
        new JarOutputStream(new FileOutputStream(first)).close();
        new JarOutputStream(new FileOutputStream(second)).close();

        assertTrue(new SecondaryDexInstaller(0).installDex(loader, optimizedDirectory, first, true));
        // Each later install reads the file of every element listed before it.
        assertTrue(new SecondaryDexInstaller(0).installDex(loader, optimizedDirectory, first, true));
        assertTrue(new SecondaryDexInstaller(0).installDex(loader, optimizedDirectory, second, true));

        // Installing first twice and then second must leave first once, followed by second.
        assertTrue(loader.toString(), loader.toString().contains(
                "DexPathList[[zip file \"" + first + "\", zip file \"" + second + "\"]"));
    }

    private static File library(String name) throws Exception {
        // Each library gets its own temporary folder, so the two installs add different folders.
        File library = new File(Files.createTempDirectory("split-libs").toFile(), System.mapLibraryName(name));
        assertTrue(library.createNewFile());
        return library;
    }
}
