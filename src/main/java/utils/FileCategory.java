/*
 * Maps a MIME type to a download category with case-insensitive prefix and substring tests, tried
 * in a fixed order so the first match wins; null and anything unmatched become OTHER.
 */
package utils;

/**
 * The kind of file a MIME type names, as the download list's category filter groups them.
 */
public enum FileCategory {
    OTHER, ARCHIVE, VIDEO, AUDIO, IMAGE, DOCUMENT;

    public static FileCategory of(String mimeType) {
        if (mimeType == null) {
            return OTHER;
        }
        // Lowercased first, so "Video/MP4" counts as VIDEO.
        String type = mimeType.toLowerCase();
        if (type.startsWith("video/")) {
            return VIDEO;
        } else if (type.startsWith("audio/")) {
            return AUDIO;
        } else if (type.startsWith("image/")) {
            return IMAGE;
        } else if (type.startsWith("text/") || type.equals("application/pdf") || type.contains("document")
                || type.contains("msword") || type.contains("powerpoint") || type.contains("excel")) {
            return DOCUMENT;
        } else if (type.contains("zip") || type.contains("rar") || type.contains("tar") || type.contains("7z")) {
            return ARCHIVE;
        }
        return OTHER;
    }
}
