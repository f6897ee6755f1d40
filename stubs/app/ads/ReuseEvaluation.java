// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): DecoderReuseEvaluation.
package app.ads;

public final class ReuseEvaluation {
}
