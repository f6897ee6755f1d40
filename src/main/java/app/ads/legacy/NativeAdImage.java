/*
 * Deprecated abstract image description: subclasses supply the drawable, URI and scale, while
 * width and height have defaults.
 */
package app.ads.legacy;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public abstract class NativeAdImage {
    @RecentlyNonNull
    public abstract Drawable getDrawable();

    @RecentlyNonNull
    public abstract Uri getUri();

    public abstract double getScale();

    /**
     * Returns -1 unless a subclass overrides it.
     */
    public int getWidth() {
        return -1;
    }

    public int getHeight() {
        return -1;
    }
}
