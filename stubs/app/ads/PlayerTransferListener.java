// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): the transfer listener of a media player.
package app.ads;

public final class PlayerTransferListener {
    public final AdVideoPlayer player;

    public PlayerTransferListener(AdVideoPlayer player) {
        this.player = player;
    }
}
