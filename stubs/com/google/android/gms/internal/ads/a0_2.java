// Stand-in for a Google Mobile Ads protobuf enum (ad format), each value with its number q.
package com.google.android.gms.internal.ads;

public enum a0_2 {
    AD_FORMAT_TYPE_UNSPECIFIED(0),
    BANNER(1),
    INTERSTITIAL(2),
    NATIVE_APP_INSTALL(3),
    REWARD_BASED_VIDEO_AD(4);

    public final int q;

    a0_2(int number) {
        this.q = number;
    }
}
