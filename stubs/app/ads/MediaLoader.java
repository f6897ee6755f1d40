// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a data source of a media player.
package app.ads;

public interface MediaLoader {
}
