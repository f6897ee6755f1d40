/*
 * Thread that flushes and releases an AudioTrack off the caller's thread, then opens the sink's
 * releaseCondition.
 */
package app.ads;

import android.media.AudioTrack;

public final class AudioTrackReleaseThread extends Thread {
  public final AudioTrack track;
  public final  AudioOutput sink;

  public AudioTrackReleaseThread(AudioOutput sink, AudioTrack track) {
    super("ExoPlayer:AudioTrackReleaseThread");
    this.sink = sink;
    this.track = track;
  }

  @Override
  public final void run() {
    try {
      track.flush();
      track.release();
    } finally {
      // Sits in finally, so anyone waiting on the condition is woken even if flush or release
      // throws.
      sink.releaseCondition.open();
    }
  }
}
