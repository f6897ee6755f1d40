// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a loader factory.
package app.ads;

public interface MediaLoaderFactory {
    MediaLoader createLoader();
}
