// Stand-in for Volley's Cache.initialize() (called on app.cache.CacheInitializer here): a cache that is read before its first use.
package app.cache;

public interface CacheInitializer {
    /** Blocks until the cache is ready; called on the cache dispatcher's thread. */
    void initialize();
}
