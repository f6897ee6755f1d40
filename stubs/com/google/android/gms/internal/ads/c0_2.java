// Stand-in for a Google Mobile Ads protobuf enum (true/false state), each value with its number q.
package com.google.android.gms.internal.ads;

public enum c0_2 {
    ENUM_FALSE(0),
    ENUM_TRUE(1);

    public final int q;

    c0_2(int number) {
        this.q = number;
    }
}
