// Stand-in for a Google Play services internal: the base of its AIDL Binder stubs, holding the interface descriptor and attaching a stub that is an IInterface under it, so queryLocalInterface answers it in process; a call carrying that descriptor's token goes to dispatchTransaction.
package app.ads;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder {
    public final String descriptor;

    protected BinderStub(String descriptor) {
        this.descriptor = descriptor;
        if (this instanceof IInterface) {
            attachInterface((IInterface) this, descriptor);
        }
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        return dispatchTransaction(code, data, reply, flags);
    }
}
