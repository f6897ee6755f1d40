package app.browser.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondaryDexInstallerTest {
    @Test
    public void aLibrarysFolderJoinsTheLoadersNativeLibraryPath() throws Exception {
        File dir = Files.createTempDirectory("split-libs").toFile();
        File library = new File(dir, System.mapLibraryName("split"));
        assertTrue(library.createNewFile());
        PathClassLoader loader = new PathClassLoader("", null, getClass().getClassLoader());

        new SecondaryDexInstaller(0).installNativeLibraries(loader, Collections.singleton(library));

        assertTrue(loader.getLdLibraryPath().contains(dir.getPath()));
        assertEquals(library.getPath(), loader.findLibrary("split"));
    }
}
