// Stand-in for Material Components' BottomSheetBehavior (obfuscated names as called: E(int) = setState): keeps the sheet's state.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
  private int state = 4;

  /** Sets the sheet's state, e.g. 3 = expanded. */
  public void E(int state) {
    this.state = state;
  }
}
