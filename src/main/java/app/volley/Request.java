package app.volley;

/**
 * Base class for all network requests.
 *
 * @param <T> The type of parsed response this request expects.
 */
@SuppressWarnings("ALL")
public abstract class Request<T> implements Comparable {

    /** The URL of this request, also its key in the cache. */
    public final String url;

    public Request(String url) {
        this.url = url;
    }

    /** Parses a response body into the type this request expects. */
    public abstract Response<T> parseNetworkResponse(byte[] data);

    public abstract void deliverResponse(T response);

    public abstract void deliverError(Exception error);

    public void addMarker(String tag) {
        // Config.DEBUG is fixed when Config loads, so nothing happens here unless verbose Volley
        // logging was on at startup.
        if (VolleyLog.Config.DEBUG) {
            final long threadId = Thread.currentThread().getId();
            VolleyLog.verbose("(%d) %s %s", threadId, tag, url);
        }
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public int compareTo(Object other) {
        Request right = (Request) other;
        throw null;
    }

    @Override
    public String toString() {
        // With a tag of 0 this gives "0x0".
        String trafficStatsTag = "0x" + Integer.toHexString(0);
        throw null;
    }
}
