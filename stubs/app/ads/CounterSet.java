// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): DecoderCounters.
package app.ads;

public final class CounterSet {
}
