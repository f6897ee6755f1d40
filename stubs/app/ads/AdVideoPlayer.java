// Stand-in for a Google Mobile Ads SDK internal: a media player's data-source settings, under the other name of AdMediaPlayer.
package app.ads;

public class AdVideoPlayer extends AdMediaPlayer {
}
