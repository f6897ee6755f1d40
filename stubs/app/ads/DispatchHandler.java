// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a handler of KindDispatcher.
package app.ads;

public interface DispatchHandler {
}
