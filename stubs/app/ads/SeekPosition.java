// Stand-in for ExoPlayer's PositionHolder (as bundled in the Google Mobile Ads SDK).
package app.ads;

public final class SeekPosition {
}
