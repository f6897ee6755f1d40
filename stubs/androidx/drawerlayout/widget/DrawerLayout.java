// Stand-in for androidx.drawerlayout's DrawerLayout: the first child is the content; the drawers (the children after it) stay hidden
// until opened. c = closeDrawer.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
  public DrawerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    if (indexOfChild(child) > 0) {
      child.setVisibility(View.GONE);
    }
  }

  public void openDrawer(int gravity) {
    for (int i = 1; i < getChildCount(); i++) {
      getChildAt(i).setVisibility(View.VISIBLE);
    }
  }

  public void c(int gravity) {
    for (int i = 1; i < getChildCount(); i++) {
      getChildAt(i).setVisibility(View.GONE);
    }
  }
}
