// Stand-in for a Google Mobile Ads protobuf enum (cellular generation), each value with its number q.
package com.google.android.gms.internal.ads;

public enum d0_2 {
    CELLULAR_NETWORK_TYPE_UNSPECIFIED(0),
    TWO_G(1),
    THREE_G(2),
    LTE(3);

    public final int q;

    d0_2(int number) {
        this.q = number;
    }
}
