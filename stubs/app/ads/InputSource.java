// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): ExtractorInput's position and length.
package app.ads;

public interface InputSource {
    long getPosition();

    long getLength();
}
