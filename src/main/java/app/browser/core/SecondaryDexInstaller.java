/*
 * Extends a class loader at runtime. installNativeLibraries adds the parent directories of the
 * given native library files to the loader's path list, and installDex hands a zip to
 * SplitDexHelper.installDexFile with a new extractor and optimizer. Native installation first
 * merges the new directories into nativeLibraryDirectories, then builds path elements for just
 * those directories and appends them to nativeLibraryPathElements. Both updates lock
 * UriFactory.class, and errors from building elements are thrown together as one
 * FileStorageException.
 */
package app.browser.core;

import androidx.viewpager2.widget.FieldAccessor;

import app.ads.DexElementMakerImpl;
import app.ui.ReflectionUtils;
import app.uri.UriFactory;
import oblanex.DexLoaderHook;
import oblanex.DexElementMaker;
import oblanex.FileStorageException;
import oblanex.TextViewLineSource;
import oblanex.ThrowableCompat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import support.SplitDexHelper;
import app.text.TextViewLines;

public final class SecondaryDexInstaller implements DexLoaderHook {

    /**
     * The int argument is not used.
     */
    public SecondaryDexInstaller(int i) {}

    @Override
    public void installNativeLibraries(final ClassLoader cl, final Set<File> nativeLibraryPaths) {
        installNativeLibraryPath(cl, nativeLibraryPaths, createElementsMaker());
    }

    public static void installNativeLibraryPath(
            final ClassLoader cl,
            final Set<File> nativeLibraryPaths,
            final TextViewLineSource maker
    ) {
        // An empty set returns early and leaves both loader lists unchanged.
        if (nativeLibraryPaths.isEmpty()) {
            return;
        }
        // Keeps parent directories only, and the set merges repeats, so /a/x.so and /a/y.so give
        // one entry /a.
        final Set<File> parents = new HashSet<>();
        for (final File path : nativeLibraryPaths) {
            parents.add(path.getParentFile());
        }
        final Object pathList = SplitDexHelper.getPathList(cl);
        final FieldAccessor dirs = ReflectionUtils
                .fieldAccessor(pathList,
                        "nativeLibraryDirectories", List.class);
        // Both updates lock UriFactory.class (the split loader) so concurrent installs cannot
        // interleave the read-modify-write of the loader's lists.
        synchronized (UriFactory.class) {
            final ArrayList<File> currentDirs = new ArrayList<>((Collection<File>) dirs.get());
            // After removeAll, parents holds only directories not yet listed, and only those later
            // get path elements: current [/a] with parents {/a, /b} gives list [/a, /b] and
            // parents {/b}.
            parents.removeAll(currentDirs);
            currentDirs.addAll(parents);
            dirs.set(currentDirs);
        }
        final ArrayList<IOException> allErrors = new ArrayList<>();
        final List<File> allDirs = new ArrayList<>(parents);
        // The maker reports failures by adding them to allErrors rather than throwing.
        final Object[] pathElements = (Object[]) maker.makePathElements(pathList, allDirs, allErrors);
        if (!allErrors.isEmpty()) {
            // Each IOException is attached as suppressed so none is lost; the throw happens after
            // nativeLibraryDirectories was already updated but before any path element is
            // appended.
            final FileStorageException exception = new FileStorageException("Error in makePathElements");
            final int size = allErrors.size();
            for (int i = 0; i < size; i++) {
                final IOException ex = allErrors.get(i);
                ThrowableCompat.instance.addSuppressed(exception, ex);
            }
            throw exception;
        }
        synchronized (UriFactory.class) {
            final FieldAccessor nativeElements = new FieldAccessor(pathList, ReflectionUtils.findField(pathList,
                    "nativeLibraryPathElements"), Object.class, null);
            // The new elements are appended to the existing nativeLibraryPathElements, keeping
            // earlier entries first.
            nativeElements.addAll(Arrays.asList(pathElements));
        }
    }

    public static boolean extractZip(
            final ClassLoader cl, final File zip, final File extractTo, final boolean override
    ) {
        // Delegates all extraction and loading to SplitDexHelper, passing "zip" and a new
        // optimizer each call.
        return SplitDexHelper
                .installDexFile(cl, zip, extractTo, override, createExtractor(),
                        "zip", SplitDexHelper.createOptimizer());
    }

    @Override
    public boolean installDex(final ClassLoader cl, final File zip, final File extractTo, final boolean override) {
        return extractZip(cl, zip, extractTo, override);
    }

    public static DexElementMaker createExtractor() {
        return new DexElementMakerImpl(3);
    }

    public static TextViewLineSource createElementsMaker() {
        return new TextViewLines(3);
    }

}
