// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): the default read limit of a data source.
package app.ads;

public final class StreamDefaults {
    public static final int LIMIT = 4096;

    private StreamDefaults() {
    }
}
