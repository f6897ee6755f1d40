// Stand-in for a Google Mobile Ads protobuf message: one stored offline-ad signal with its states and latencies.
package app.ads;

import com.google.android.gms.internal.ads.a0_2;
import com.google.android.gms.internal.ads.c0_2;
import com.google.android.gms.internal.ads.f0_2;

import java.util.ArrayList;
import java.util.List;

public final class OfflineSignal {
    public SignalInfo info = new SignalInfo();
    public List<a0_2> formats = new ArrayList<>();
    public long timestamp;
    public c0_2 status = c0_2.ENUM_FALSE;
    public long responseLatency;
    public long renderLatency;
    public c0_2 wifi = c0_2.ENUM_FALSE;
    public c0_2 airplane = c0_2.ENUM_FALSE;
    public c0_2 dataState = c0_2.ENUM_FALSE;
    public long networkResponse;
    public c0_2 offline = c0_2.ENUM_FALSE;
    public f0_2 networkState = f0_2.UNSPECIFIED;
}
