// Stand-in for Material Components' BottomSheetBehavior (short names as called: E(int) = setState, D(int) = setPeekHeight): keeps the sheet's state.
package com.google.android.material.bottomsheet;

import android.view.View;

import com.fentevik.sbrowserlite.R;

public class BottomSheetBehavior {
  private int state = 4;
  private int peekHeight;

  /** The behavior of a BottomSheetDialog's sheet view. */
  public static BottomSheetBehavior from(View sheet) {
    Object behavior = sheet.getTag(R.id.design_bottom_sheet);
    if (!(behavior instanceof BottomSheetBehavior)) {
      throw new IllegalArgumentException("The view is not a bottom sheet");
    }
    return (BottomSheetBehavior) behavior;
  }

  /** Sets the sheet's state, e.g. 3 = expanded. */
  public void E(int state) {
    this.state = state;
  }

  /** Sets the height the collapsed sheet shows. */
  public void D(int peekHeight) {
    this.peekHeight = peekHeight;
  }
}
