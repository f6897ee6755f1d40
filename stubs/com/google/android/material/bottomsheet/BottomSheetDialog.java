// Stand-in for Material Components' BottomSheetDialog (short names as called: e() = getBehavior()): a framework Dialog whose sheet can be expanded.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fentevik.sbrowserlite.R;

public class BottomSheetDialog extends Dialog {
  private final BottomSheetBehavior behavior = new BottomSheetBehavior();

  public BottomSheetDialog(Context context) {
    super(context);
  }

  /** The sheet's behavior. */
  public BottomSheetBehavior e() {
    return behavior;
  }

  /** Puts view in the sheet, the frame with id design_bottom_sheet that BottomSheetBehavior.from finds the behavior of. */
  @Override
  public void setContentView(View view) {
    FrameLayout sheet = new FrameLayout(getContext());
    sheet.setId(R.id.design_bottom_sheet);
    sheet.setTag(R.id.design_bottom_sheet, behavior);
    sheet.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    super.setContentView(sheet);
  }
}
