// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a source of KindDispatcher.
package app.ads;

public interface DispatchSource {
}
