/*
 * Rebuilds PublisherAdViewOptions from a Parcel, reading tagged fields until the end position from
 * readHeader and passing the flag and two binders to the constructor.
 */
package app.ads.legacy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;

import m7.ParcelReader;

public final class PublisherAdViewOptionsCreator implements Parcelable.Creator<PublisherAdViewOptions> {
    @Override
    public final PublisherAdViewOptions[] newArray(int size) {
        return new PublisherAdViewOptions[size];
    }

    @Override
    public final PublisherAdViewOptions createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        boolean flag = false;
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header select the field: 1 is the flag, 2 the first binder
            // and 3 the second binder.
            int fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Any other id goes to skipUnknownField; a field that never appears keeps
                        // its false or null default, and a repeated id overwrites the earlier
                        // value.
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondBinder = ParcelReader.readBinder(parcel, header);
                    }
                } else {
                    firstBinder = ParcelReader.readBinder(parcel, header);
                }
            } else {
                flag = ParcelReader.readBoolean(parcel, header);
            }
        }
        ParcelReader.finishReading(parcel, end);
        return new PublisherAdViewOptions(flag, firstBinder, secondBinder);
    }
}
