// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): the player of an analytics event.
package app.ads;

public interface PlayerHandle {
}
