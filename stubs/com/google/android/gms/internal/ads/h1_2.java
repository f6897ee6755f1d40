// Stand-in for the Google Mobile Ads SDK's error reporter: logs the exception with where it came from.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class h1_2 {
    private h1_2() {
    }

    public static h1_2 d(Object context, Object config) {
        return new h1_2();
    }

    public void a(Throwable t, String where) {
        Log.w("Ads", where, t);
    }
}
