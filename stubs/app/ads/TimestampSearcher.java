// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): BinarySearchSeeker's TimestampSeeker, finding a target timestamp in the data ahead.
package app.ads;

public interface TimestampSearcher {
    SearchResult searchForTimestamp(InputSource input, long targetTimestamp);

    /** Called when a seek has finished. */
    void reset();
}
