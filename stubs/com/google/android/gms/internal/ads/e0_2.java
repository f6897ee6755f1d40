// Stand-in for a Google Mobile Ads protobuf enum (network type), each value with its number q.
package com.google.android.gms.internal.ads;

public enum e0_2 {
    NETWORKTYPE_UNSPECIFIED(0),
    CELL(1),
    WIFI(2);

    public final int q;

    e0_2(int number) {
        this.q = number;
    }
}
