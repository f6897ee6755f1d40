/*
 * Binder proxy bound to the native ad view holder delegate creator descriptor; it declares no
 * transactions of its own.
 */
package app.ads;

import android.os.IBinder;

public final class NativeAdViewHolderDelegateCreatorProxy extends BinderProxyBase implements NativeAdViewHolderDelegateCreator {
   public NativeAdViewHolderDelegateCreatorProxy(IBinder iBinder) {
      super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator", 0);
   }
}
