// Stand-in for androidx.coordinatorlayout's CoordinatorLayout: a FrameLayout that stacks its children.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Child behaviors and anchors are not applied here, unlike CoordinatorLayout.
 */
public class CoordinatorLayout extends FrameLayout {
  public CoordinatorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public static class LayoutParams extends FrameLayout.LayoutParams {
    public LayoutParams(int width, int height) {
      super(width, height);
    }
  }
}
