// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a media period's id.
package app.ads;

public class MediaPeriodKey {
}
