// Stand-in for a Google Mobile Ads SDK internal: the bound ad service.
package com.google.android.gms.internal.ads;

import app.ads.AdRequestConfig;
import app.ads.AdResponse;
import app.ads.AdSignal;

public interface x1_2 {
    void B0(AdRequestConfig config, AdResponse response);

    void d0(String name, AdSignal signal);
}
