// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): BinarySearchSeeker's TimestampSearchResult, where a timestamp search ended.
package app.ads;

/**
 * A search outcome: type, timestamp and byte position; FOUND and NOTHING results hold the unset
 * time.
 */
public final class SearchResult {
    public static final int FOUND = 0;
    public static final int OVERSHOT = -1;
    public static final int UNDERSHOT = -2;
    public static final int NOTHING = -3;
    public static final SearchResult NOT_FOUND = new SearchResult(NOTHING, -9223372036854775807L, -1L);

    public final int type;
    public final long timestamp;
    public final long position;

    private SearchResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }

    public static SearchResult overshoot(long timestamp, long position) {
        return new SearchResult(OVERSHOT, timestamp, position);
    }

    public static SearchResult undershoot(long timestamp, long position) {
        return new SearchResult(UNDERSHOT, timestamp, position);
    }

    public static SearchResult atPosition(long position) {
        return new SearchResult(FOUND, -9223372036854775807L, position);
    }
}
