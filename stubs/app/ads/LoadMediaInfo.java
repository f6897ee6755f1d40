// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): the media a load is for.
package app.ads;

public class LoadMediaInfo {
}
