// Stand-in for a Google Mobile Ads protobuf enum (Clearcut event type), each value with its number q.
package com.google.android.gms.internal.ads;

public enum x_2 {
    OFFLINE_UPLOAD(0);

    public final int q;

    x_2(int number) {
        this.q = number;
    }
}
