/*
 * Sends extraction notifications across a binder: each method writes its bundles in parameter
 * order and passes the parcel to sendOneway, using code 4 for start, 3 for progress and 2 for
 * error.
 */
package oblanex;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.ads.BinderProxyBase;

public final class AssetPackExtractionCallbackProxy extends BinderProxyBase implements AssetPackExtractionCallback {
    public AssetPackExtractionCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.oblanex.protocol.IAssetPackExtractionServiceCallback", 2);
    }

    @Override
    public final void onExtractionStarted(Bundle args) {
        Parcel parcel = obtainParcel();
        ParcelBundleWriter.writeBundle(parcel, args);
        sendOneway(4, parcel);
    }

    @Override
    public final void onExtractionProgress(Bundle args) {
        Parcel parcel = obtainParcel();
        ParcelBundleWriter.writeBundle(parcel, args);
        sendOneway(3, parcel);
    }

    @Override
    public final void onExtractionError(Bundle metadata, Bundle errors) {
        Parcel parcel = obtainParcel();
        ParcelBundleWriter.writeBundle(parcel, metadata);
        // Metadata goes before errors, so the receiver must read the two bundles in that order.
        ParcelBundleWriter.writeBundle(parcel, errors);
        sendOneway(2, parcel);
    }
}
