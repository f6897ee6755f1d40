// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): an analytics listener's onEvents.
package app.ads;

public interface ListenerEvent {
    void applyViewMappings(Object player, EventFlags event);
}
