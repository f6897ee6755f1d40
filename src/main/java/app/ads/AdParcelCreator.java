/*
 * Parcelable creator that rebuilds zzafr objects from a Parcel and allocates zzafr arrays of the
 * requested size when unmarshalling.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzafr;

public final class AdParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzafr(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzafr[size];
    }
}
