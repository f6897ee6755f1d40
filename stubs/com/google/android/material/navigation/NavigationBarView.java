// Stand-in for Material Components' NavigationBarView (short names as called: c_2 = its item listener interface): a plain FrameLayout.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationBarView extends FrameLayout {
  public NavigationBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The item listener type; no member of it is called. */
  public interface c_2 {
  }
}
