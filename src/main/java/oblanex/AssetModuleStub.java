/*
 * Server-side base for AssetModuleService: subclasses implement the operations, and
 * dispatchTransaction decodes each incoming parcel by transaction code and calls the matching
 * method. asInterface is the entry point for a client holding a binder, returning either the
 * in-process implementation or an AssetModuleProxy. No call writes to the reply parcel.
 */
package oblanex;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.BinderStub;

public abstract class AssetModuleStub extends BinderStub implements AssetModuleService {
    protected AssetModuleStub() {
        super("com.google.android.play.core.oblanex.protocol.IAssetModuleService");
    }

    public final static AssetModuleService asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy, so callers must check the result.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.oblanex.protocol.IAssetModuleService");
        // queryLocalInterface finds an implementation only when the binder lives in this process,
        // and then calls go straight to it without parcels.
        if (queryLocalInterface instanceof AssetModuleService) {
            return (AssetModuleService) queryLocalInterface;
        }
        return new AssetModuleProxy(iBinder);
    }

    /**
     * Reads each call's arguments in the order AssetModuleProxy writes them for its code.
     */
    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 5:
                removePack(data.readString(), readBundle(data), readCallback(data));
                return true;
            case 6:
                startExtraction(data.readString(), readBundle(data), readBundle(data), readCallback(data));
                return true;
            case 7:
                getPackStates(data.readString(), readBundle(data), readBundle(data), readCallback(data));
                return true;
            case 9:
                startDownload(data.readString(), readBundle(data), readBundle(data), readCallback(data));
                return true;
            case 10:
                cancelDownload(data.readString(), readBundle(data), readCallback(data));
                return true;
            case 11:
                requestVerification(data.readString(), readBundle(data), readBundle(data), readCallback(data));
                return true;
            case 14:
                notifyChunkTransfer(data.readString(), data.createTypedArrayList(Bundle.CREATOR), readBundle(data), readCallback(data));
                return true;
            // Any other code, for example 8, matches no method and returns false.
            default:
                return false;
        }
    }

    /**
     * Each bundle is preceded by an int marker: 0 means null and any other value means a bundle
     * follows, so the writer must emit the same marker.
     */
    private static Bundle readBundle(Parcel data) {
        return data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
    }

    /**
     * The proxy writes the callback object itself as the binder, so an in-process binder is the
     * callback.
     */
    private static AssetModuleCallback readCallback(Parcel data) {
        return (AssetModuleCallback) data.readStrongBinder();
    }
}
