// Stand-in for a Google Mobile Ads SDK internal (an ExoPlayer metadata entry): rebuilt from a Parcel.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class zzafr {
    public zzafr(Parcel parcel) {
    }
}
