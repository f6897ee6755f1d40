// Stand-in for Guava's Function as bundled in the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public interface j5_2<F, T> {
    T apply(F input);
}
