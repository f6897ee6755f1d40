// Stand-in for Play services' AIDL proxy base under another name: the same BinderProxyBase.
package app.ads;

import android.os.IBinder;

public class BaseBinderProxy extends BinderProxyBase {
    public BaseBinderProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
