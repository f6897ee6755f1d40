package androidx.appcompat.widget;

import android.net.Uri;

import app.bitmap.ValidUri;

/** Reads the scheme and host of an address. */
public final class ValidUriParser {
    private ValidUriParser() {
    }

    /** The address's scheme and host, or null when it lacks either. */
    public static ValidUri parse(Uri uri) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null || host.isEmpty()) {
            return null;
        }
        return new ValidUri(scheme, host);
    }
}
