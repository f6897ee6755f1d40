package utils;

import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;

import java.util.regex.Pattern;

/**
 * Helpers of the download manager's screens.
 */
public final class Utils {
    /** A file name that names no folder: none of the characters a path or URI separates with. */
    public static final Pattern PATTERN = Pattern.compile("[^/\\\\:*?\"<>|]+");

    /** Milliseconds left at the present speed (bytes a second), or -1 when it can't be told. */
    public static long estimateTimeLeft(long totalBytes, long downloadedBytes, long speed) {
        if (speed <= 0 || totalBytes <= 0 || downloadedBytes > totalBytes) {
            return -1;
        }
        return (totalBytes - downloadedBytes) * 1000 / speed;
    }

    /** The last segment of a path or URI, or null when it has none. */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        String name = Uri.parse(path).getLastPathSegment();
        return name == null || !PATTERN.matcher(name).matches() ? null : name;
    }

    public static int getAttributeColor(Context context, int attributeId) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attributeId, value, true);
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
