package app.inject;

import yc.c0_2;
import yc.w_2;

/** Sets a cache-control header with the given max age and max stale on each response. */
public final class CacheControlInterceptor implements w_2 {
    public final long maxAgeSeconds;

    public CacheControlInterceptor(long maxAgeSeconds) {
        this.maxAgeSeconds = maxAgeSeconds;
    }

    @Override
    public final c0_2 a(w_2.a_2 chain) {
        // Throws ClassCastException unless chain is a dd.g_2.
        dd.g_2 realChain = (dd.g_2) chain;
        c0_2 response = realChain.b(realChain.f);
        c0_2.a_2 builder = new c0_2.a_2(response);
        // Both directives reuse maxAgeSeconds, so 3600 gives "max-age=3600, max-stale=3600".
        builder.d("cache-control", "max-age=" + maxAgeSeconds + ", max-stale=" + maxAgeSeconds);
        return builder.a();
    }
}
