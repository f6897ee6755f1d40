/*
 * Client-side proxy around an IBinder for the purchase listener interface; it passes the interface
 * descriptor and 0 to BaseBinderProxy.
 */
package app.ads;

import android.os.IBinder;

public final class PlayStorePurchaseListenerProxy
        extends BaseBinderProxy implements PlayStorePurchaseListener {
    public PlayStorePurchaseListenerProxy(IBinder iBinder) {
            super(iBinder, "com.google.android.gms.ads.internal.purchase.client.IPlayStorePurchaseListener", 0);
     }
}
