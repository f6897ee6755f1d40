// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): DataSource.Factory.
package app.ads;

public interface StreamFactory {
    DataStream createStream();
}
