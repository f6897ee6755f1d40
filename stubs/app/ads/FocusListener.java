// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): told when audio becomes noisy.
package app.ads;

public interface FocusListener {
}
