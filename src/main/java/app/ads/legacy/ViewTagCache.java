/*
 * Holds one static, weakly keyed map from View to ViewTagCache instances.
 */
package app.ads.legacy;

import android.view.View;

import java.util.WeakHashMap;

@Deprecated
public final class ViewTagCache {

    public static final WeakHashMap<View, ViewTagCache> cache = new WeakHashMap<>();
}
