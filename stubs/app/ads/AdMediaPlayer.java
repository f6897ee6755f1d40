// Stand-in for a Google Mobile Ads SDK internal: a media player's data-source settings.
package app.ads;

import android.content.Context;

public class AdMediaPlayer {
    public Context sourceContext;
    public long startLimit;
    public long endLimit;
}
