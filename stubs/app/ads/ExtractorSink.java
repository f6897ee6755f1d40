// Stand-in for ExoPlayer's ExtractorOutput (as bundled in the Google Mobile Ads SDK): the OutputProvider that also takes the end of the tracks and the seek map.
package app.ads;

public interface ExtractorSink extends OutputProvider {
    void endTracks();

    void setSeekMap(SeekMap seekMap);
}
