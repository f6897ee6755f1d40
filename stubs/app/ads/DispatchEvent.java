// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): an event of KindDispatcher.
package app.ads;

public interface DispatchEvent {
}
