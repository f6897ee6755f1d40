// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a media source's event listener.
package app.ads;

public interface MediaEventListener {
}
