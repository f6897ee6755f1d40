package oblanex;

import android.os.IBinder;
import android.os.IInterface;

import app.ads.BinderStub;

public abstract class AssetModuleStub extends BinderStub implements AssetModuleService {
    protected AssetModuleStub() {
        super(null);
    }

    /**
     * Returns null for a null binder, and the local object for an in-process binder. Any other
     * binder gets a proxy that parcels each call.
     */
    public final static AssetModuleService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.oblanex.protocol.IAssetModuleService");
        if (queryLocalInterface instanceof AssetModuleService) {
            return (AssetModuleService) queryLocalInterface;
        }
        return new AssetModuleProxy(iBinder);
    }

}
