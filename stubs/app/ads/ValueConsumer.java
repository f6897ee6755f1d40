// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a consumer of dispatched values.
package app.ads;

public interface ValueConsumer {
    void accept(Object value);
}
