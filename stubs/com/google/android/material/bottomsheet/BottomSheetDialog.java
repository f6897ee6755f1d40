// Stand-in for Material Components' BottomSheetDialog (obfuscated names as called: e() = getBehavior()): a framework Dialog whose sheet can be expanded.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;

public class BottomSheetDialog extends Dialog {
  private final BottomSheetBehavior behavior = new BottomSheetBehavior();

  public BottomSheetDialog(Context context) {
    super(context);
  }

  /** The sheet's behavior. */
  public BottomSheetBehavior e() {
    return behavior;
  }
}
