/*
 * Runs as an RxJava Action. It parses the URL and, only when it has a scheme and a non-empty host,
 * writes the bitmap as a PNG into the app's cache directory.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.functions.Action;

/** Writes a bookmark's letter icon into the cache, under the name the bookmarks page gives it. */
public final class IconWriter implements Action {
    public final String url;
    public final LetterIconFactory iconFactory;
    public final Bitmap bitmap;

    public IconWriter(String url, LetterIconFactory iconFactory, Bitmap bitmap) {
        this.url = url;
        this.iconFactory = iconFactory;
        this.bitmap = bitmap;
    }

    @Override
    public void run() throws Exception {
        ValidUri uri = androidx.appcompat.widget.ValidUriParser.parse(Uri.parse(url));
        // Addresses without a scheme or host are skipped silently, and no file is written.
        if (uri == null) {
            return;
        }
        // The name is the key's hash code plus ".png". Two keys with the same hash share one file,
        // and the later write replaces it.
        File file = new File(iconFactory.getApplication().getCacheDir(), uri.key.hashCode() + ".png");
        // Try-with-resources closes the stream even if compress throws. PNG is lossless, so the
        // quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
