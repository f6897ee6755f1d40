// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): the transfer listener of a media player.
package app.ads;

public final class MediaTransferListener {
    public final AdMediaPlayer player;

    public MediaTransferListener(AdMediaPlayer player) {
        this.player = player;
    }
}
