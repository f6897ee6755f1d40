// Stand-in for Play Core SplitCompat's native library element factory: makes a class loader's path elements for directories.
package oblanex;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface TextViewLineSource {
    Object makePathElements(Object pathList, List<File> files, List<IOException> suppressedExceptions);
}
