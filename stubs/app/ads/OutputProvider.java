// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): ExtractorOutput, which hands out a track per id and type.
package app.ads;

public interface OutputProvider {
    SampleOutput track(int id, int type);
}
