// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): the time and state of one analytics event.
package app.ads;

public final class EventRecord {
}
