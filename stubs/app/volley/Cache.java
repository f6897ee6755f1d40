// Stand-in for Volley's Cache interface (renamed package app.volley): cached response bodies read by key, each with its expiry time.
package app.volley;

public interface Cache {
    /** The entry stored under the key, or null when there is none. */
    Entry get(String key);

    /** A cached response body. */
    class Entry {
        public final byte[] data;
        /** The time in ms after which the entry is expired. */
        public final long ttl;

        public Entry(byte[] data, long ttl) {
            this.data = data;
            this.ttl = ttl;
        }

        public boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }
    }
}
