// Stand-in for ExoPlayer's TsPayloadReader.TrackIdGenerator (as bundled in the Google Mobile Ads SDK), under the other name of TrackIdGenerator.
package app.ads;

public interface TrackIdAllocator extends TrackIdGenerator {
}
