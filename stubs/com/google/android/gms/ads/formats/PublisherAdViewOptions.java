// Stand-in for the Google Mobile Ads PublisherAdViewOptions: a flag and two binders, as read from a parcel.
package com.google.android.gms.ads.formats;

import android.os.IBinder;

public final class PublisherAdViewOptions {
    public final boolean flag;
    public final IBinder firstBinder;
    public final IBinder secondBinder;

    public PublisherAdViewOptions(boolean flag, IBinder firstBinder, IBinder secondBinder) {
        this.flag = flag;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
    }
}
