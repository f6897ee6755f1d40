// Stand-in for OkHttp's CacheControl under a short name: the positional constructor builds a real okhttp3.CacheControl.
package yc;

import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;

public final class e_2 {
    public final CacheControl cacheControl;

    public e_2(boolean noCache, boolean noStore, int maxAgeSeconds, int sMaxAgeSeconds, boolean isPrivate,
               boolean isPublic, boolean mustRevalidate, int maxStaleSeconds, int minFreshSeconds,
               boolean onlyIfCached, boolean noTransform, boolean immutable, String headerValue, Object marker) {
        // sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate and headerValue are ignored, because
        // OkHttp's public builder cannot set them.
        CacheControl.Builder builder = new CacheControl.Builder();
        if (noCache) builder.noCache();
        if (noStore) builder.noStore();
        if (maxAgeSeconds >= 0) builder.maxAge(maxAgeSeconds, TimeUnit.SECONDS);
        if (maxStaleSeconds >= 0) builder.maxStale(maxStaleSeconds, TimeUnit.SECONDS);
        if (minFreshSeconds >= 0) builder.minFresh(minFreshSeconds, TimeUnit.SECONDS);
        if (onlyIfCached) builder.onlyIfCached();
        if (noTransform) builder.noTransform();
        if (immutable) builder.immutable();
        cacheControl = builder.build();
    }

    @Override
    public String toString() {
        return cacheControl.toString();
    }
}
