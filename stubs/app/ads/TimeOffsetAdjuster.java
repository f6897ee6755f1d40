// Stand-in for ExoPlayer's TimestampAdjuster (as bundled in the Google Mobile Ads SDK), under the other name of TimeAdjuster.
package app.ads;

public interface TimeOffsetAdjuster extends TimeAdjuster {
}
