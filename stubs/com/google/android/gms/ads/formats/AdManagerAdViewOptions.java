// Stand-in for the Google Mobile Ads AdManagerAdViewOptions: a flag and a binder, as read from a parcel.
package com.google.android.gms.ads.formats;

import android.os.IBinder;

public final class AdManagerAdViewOptions {
    public final boolean flag;
    public final IBinder binder;

    public AdManagerAdViewOptions(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }
}
