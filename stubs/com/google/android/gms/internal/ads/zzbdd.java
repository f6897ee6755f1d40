// Stand-in for a Google Mobile Ads SDK internal: the ad error parcel, its code q and message r.
package com.google.android.gms.internal.ads;

public final class zzbdd {
    public final int q;
    public final String r;

    public zzbdd(int code, String message) {
        this.q = code;
        this.r = message;
    }
}
