// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a renderer's event listener.
package app.ads;

import com.google.android.gms.internal.ads.zzkc;

public interface RendererEventListener {
    void onError(Exception error);

    void onFormat(zzkc format);

    void onFormatChanged(zzkc format, ReuseEvaluation evaluation);

    void onDecoderInitialized(String decoderName, long initializedAt, long duration);

    void onEnabled(CounterSet counters);
}
