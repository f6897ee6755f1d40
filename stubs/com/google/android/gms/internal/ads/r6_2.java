// Stand-in for Guava's futures list of a FutureCombiner as bundled in the Google Mobile Ads SDK: the futures to wait for.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.Future;

public final class r6_2 {
    public final List<? extends Future<?>> futures;

    public r6_2(List<? extends Future<?>> futures) {
        this.futures = futures;
    }
}
