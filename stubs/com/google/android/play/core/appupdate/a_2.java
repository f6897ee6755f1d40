// Stand-in for Play Core's AppUpdateInfo (short names as called: o() = updateAvailability(), b(options) = the update's intent when the type is allowed).
package com.google.android.play.core.appupdate;

public final class a_2 {
  private final int availability;

  /** availability: 1 no update, 2 an update is available. */
  public a_2(int availability) {
    this.availability = availability;
  }

  public int o() {
    return availability;
  }

  /** Non-null when an update of the options' type can start: here whenever one is available. */
  public Object b(d_2 options) {
    return availability == 2 ? options : null;
  }
}
