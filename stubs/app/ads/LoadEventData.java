// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a load event's data.
package app.ads;

public class LoadEventData {
}
