// Stand-in for a Google Mobile Ads SDK internal (mediation load failure callback).
package com.google.android.gms.ads.mediation;

import errors.LoadFailure;

public interface b_2 {
    void h(LoadFailure error);
}
