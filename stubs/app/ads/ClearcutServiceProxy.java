// Stand-in for the Google Mobile Ads SDK's Clearcut service binder proxy: no remote service is called.
package app.ads;

import android.os.IBinder;

public final class ClearcutServiceProxy implements ClearcutService {
    public final IBinder binder;

    public ClearcutServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public void initialize(Object context, String logSource) {
    }
}
