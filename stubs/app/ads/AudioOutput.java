// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): the audio sink, opened again once a released AudioTrack is gone.
package app.ads;

import android.os.ConditionVariable;

public final class AudioOutput {
    public final ConditionVariable releaseCondition = new ConditionVariable(true);
}
