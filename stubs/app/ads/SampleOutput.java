// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): TrackOutput, a track told its format.
package app.ads;

import com.google.android.gms.internal.ads.zzkc;

public interface SampleOutput {
    void setFormat(zzkc format);
}
