/*
 * Rebuilds AdManagerAdViewOptions from a Parcel by walking tagged fields up to the end position
 * returned by readHeader, then constructing the options from the values found.
 */
package app.ads.legacy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;

import m7.ParcelReader;

public final class AdManagerAdViewOptionsCreator implements Parcelable.Creator<AdManagerAdViewOptions> {
    @Override
    public final AdManagerAdViewOptions[] newArray(int size) {
        return new AdManagerAdViewOptions[size];
    }

    @Override
    public final AdManagerAdViewOptions createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        boolean flag = false;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id, so 0x00040002 gives id
            // 2, the binder.
            int fieldId = (char) header;
            if (fieldId == 1) {
                flag = ParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 2) {
                // Ids other than 1 and 2 go to skipUnknownField, and fields never seen keep the
                // false and null defaults.
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                binder = ParcelReader.readBinder(parcel, header);
            }
        }
        ParcelReader.finishReading(parcel, end);
        return new AdManagerAdViewOptions(flag, binder);
    }
}
