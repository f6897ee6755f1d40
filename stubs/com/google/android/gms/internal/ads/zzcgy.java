// Stand-in for the Google Mobile Ads SDK's version info: major (r), minor (s) and whether ads are personalized (t).
package com.google.android.gms.internal.ads;

public final class zzcgy {
    public final int r;
    public final int s;
    public final Boolean t;

    public zzcgy(int major, int minor, Boolean personalized) {
        this.r = major;
        this.s = minor;
        this.t = personalized;
    }
}
