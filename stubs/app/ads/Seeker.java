// Stand-in for ExoPlayer's MP3 Seeker (as bundled in the Google Mobile Ads SDK): a seek map that also gives the time at a byte position.
package app.ads;

public interface Seeker extends SeekMap {
    long getTimeUs(long position);

    long getDataEndPosition();
}
