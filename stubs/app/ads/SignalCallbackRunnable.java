// Stand-in for the Google Mobile Ads SDK's posted signal report: the collected formats, network info and state.
package app.ads;

import com.google.android.gms.internal.ads.a0_2;
import com.google.android.gms.internal.ads.f0_2;

import java.util.List;

public final class SignalCallbackRunnable implements Runnable {
    public final Object logger;
    public final boolean flag;
    public final List<a0_2> formats;
    public final SignalInfo info;
    public final f0_2 networkState;

    public SignalCallbackRunnable(Object logger, boolean flag, List<a0_2> formats, SignalInfo info, f0_2 networkState) {
        this.logger = logger;
        this.flag = flag;
        this.formats = formats;
        this.info = info;
        this.networkState = networkState;
    }

    /** The stand-in has no ad server to report the signals to. */
    @Override
    public void run() {
    }
}
