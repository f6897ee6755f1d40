// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a target of KindDispatcher.
package app.ads;

public interface DispatchTarget {
}
