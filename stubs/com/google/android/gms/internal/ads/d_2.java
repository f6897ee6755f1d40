// Stand-in for Guava's Preconditions as bundled in the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public final class d_2 {
    private d_2() {
    }

    /** checkState */
    public static void l(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
