// Stand-in for ExoPlayer's MPEG audio frame header (as bundled in the Google Mobile Ads SDK): its bitrate and frame size.
package app.ads;

public final class FrameHeader {
    public int bitrate;
    public int frameSize;
}
