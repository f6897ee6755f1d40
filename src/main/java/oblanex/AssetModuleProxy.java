/*
 * Client-side proxy that turns each AssetModuleService call into a parcel sent over the binder
 * given to the constructor. Every method writes the pack name first, then its bundles or chunk
 * list, then the callback binder, and hands the parcel to sendOneway with a per-method code.
 * AssetModuleStub.dispatchTransaction reads the same order back for the same code. Results come
 * only through the callback, since every method returns void.
 */
package oblanex;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

import app.ads.BinderProxyBase;

public final class AssetModuleProxy extends BinderProxyBase implements AssetModuleService {
    public AssetModuleProxy(IBinder binder) {
        // The descriptor is the same string AssetModuleStub passes to its base and looks up in
        // asInterface.
        super(binder, "com.google.android.play.core.oblanex.protocol.IAssetModuleService", 2);
    }

    @Override
    public final void startDownload(String packName, Bundle args, Bundle metadata, AssetModuleCallback callback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(packName);
        ParcelBundleWriter.writeBundle(parcel, args);
        ParcelBundleWriter.writeBundle(parcel, metadata);
        // The callback is cast to IBinder, so callers must pass an object that is also a binder;
        // any other implementation throws ClassCastException here.
        parcel.writeStrongBinder((IBinder) callback);
        // The stub decodes code 9 as startDownload, so a change to this code or to the write order
        // above must be mirrored there.
        sendOneway(9, parcel);
    }

    @Override
    public final void startExtraction(String packName, Bundle args, Bundle metadata, AssetModuleCallback callback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(packName);
        ParcelBundleWriter.writeBundle(parcel, args);
        ParcelBundleWriter.writeBundle(parcel, metadata);
        parcel.writeStrongBinder((IBinder) callback);
        sendOneway(6, parcel);
    }

    @Override
    public final void cancelDownload(String packName, Bundle args, AssetModuleCallback callback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(packName);
        ParcelBundleWriter.writeBundle(parcel, args);
        parcel.writeStrongBinder((IBinder) callback);
        sendOneway(10, parcel);
    }

    @Override
    public final void getPackStates(String packName, Bundle args, Bundle metadata, AssetModuleCallback callback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(packName);
        ParcelBundleWriter.writeBundle(parcel, args);
        ParcelBundleWriter.writeBundle(parcel, metadata);
        parcel.writeStrongBinder((IBinder) callback);
        sendOneway(7, parcel);
    }

    @Override
    public final void notifyChunkTransfer(String packName, List<Bundle> chunks, Bundle metadata, AssetModuleCallback callback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(packName);
        // writeTypedList pairs with the stub's createTypedArrayList(Bundle.CREATOR) read for code
        // 14.
        parcel.writeTypedList(chunks);
        ParcelBundleWriter.writeBundle(parcel, metadata);
        parcel.writeStrongBinder((IBinder) callback);
        sendOneway(14, parcel);
    }

    @Override
    public final void removePack(String packName, Bundle args, AssetModuleCallback callback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(packName);
        ParcelBundleWriter.writeBundle(parcel, args);
        parcel.writeStrongBinder((IBinder) callback);
        // The stub decodes code 5 as removePack, which reads only one bundle before the callback.
        sendOneway(5, parcel);
    }

    @Override
    public final void requestVerification(String packName, Bundle args, Bundle metadata, AssetModuleCallback callback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(packName);
        ParcelBundleWriter.writeBundle(parcel, args);
        ParcelBundleWriter.writeBundle(parcel, metadata);
        parcel.writeStrongBinder((IBinder) callback);
        sendOneway(11, parcel);
    }
}
