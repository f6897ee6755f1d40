/*
 * Binder proxy for the instream ad callback interface: completion is sent as one-way transaction 1
 * with no arguments, and failure as transaction 2 carrying the int code.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class InstreamAdCallbackProxy extends BinderProxyBase implements InstreamAdCallback {
   public InstreamAdCallbackProxy(IBinder iBinder) {
      super(iBinder, "com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback", 0);
   }

   @Override
   public final void notifyCompleted() {
      this.sendOneway(1, this.obtainParcel());
   }

   @Override
   public final void notifyFailed(int code) {
      Parcel parcel = this.obtainParcel();
      parcel.writeInt(code);
      this.sendOneway(2, parcel);
   }
}
