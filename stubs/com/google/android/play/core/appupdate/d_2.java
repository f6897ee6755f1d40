// Stand-in for Play Core's AppUpdateOptions (short names as called: c(type) = defaultOptions(type)).
package com.google.android.play.core.appupdate;

public final class d_2 {
  public final int type;

  private d_2(int type) {
    this.type = type;
  }

  public static d_2 c(int type) {
    return new d_2(type);
  }
}
