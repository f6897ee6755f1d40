/*
 * Binder-side reward item holding a fixed type and amount. dispatchTransaction answers code 1 with
 * the type string and code 2 with the amount, each after writeNoException. It returns false for
 * any other code, which leaves that code unhandled.
 */
package app.ads;

import android.os.Parcel;

public final class RewardItem extends BinderStub
  implements RewardItemSource {
  public final String type;
  public final int amount;

  public RewardItem(String type, int amount) {
    super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    this.type = type;
    this.amount = amount;
  }

  @Override
  public final String getType() {
    return this.type;
  }

  @Override
  public final int getAmount() {
    return this.amount;
  }

  @Override
  public final boolean dispatchTransaction(int code,
                             Parcel data,
                             Parcel reply, int flags) {
    if (code == 1) {
      String type = getType();
      reply.writeNoException();
      reply.writeString(type);
    } else if (code != 2) {
      return false;
    } else {
      int amount = getAmount();
      reply.writeNoException();
      reply.writeInt(amount);
    }
    return true;
  }
}
