// Stand-in for Play Core SplitCompat's dex element factory: makes a class loader's path elements for dex files.
package oblanex;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public interface DexElementMaker {
    Object[] makeDexElements(Object pathList, ArrayList<File> files, File optimizedDirectory, ArrayList<IOException> suppressedExceptions);
}
