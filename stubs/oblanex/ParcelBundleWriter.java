// Stand-in for Play Core's AIDL parcel helper: writes a nullable Bundle as a presence flag followed by the bundle.
package oblanex;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelBundleWriter {
    private ParcelBundleWriter() {
    }

    public static void writeBundle(Parcel parcel, Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }
}
