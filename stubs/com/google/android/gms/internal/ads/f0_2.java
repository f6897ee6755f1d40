// Stand-in for a Google Mobile Ads protobuf enum (network state), each value with its number q.
package com.google.android.gms.internal.ads;

public enum f0_2 {
    UNSPECIFIED(0);

    public final int q;

    f0_2(int number) {
        this.q = number;
    }
}
