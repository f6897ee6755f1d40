// Stand-in for a Google Mobile Ads SDK internal: the ad-click listener.
package com.google.android.gms.internal.ads;

public interface l2_2 {
    void n();
}
