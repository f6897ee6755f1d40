// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a renderer's event listener, under the other name of RendererEventListener.
package app.ads;

public interface TrackEventListener extends RendererEventListener {
}
