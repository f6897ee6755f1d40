package com.fentevik.sbrowserlite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds the page. Pulling down while the page is at its top starts a refresh; the refresh shows
 * until setRefreshing(false).
 */
public class PullRefreshLayout extends FrameLayout {
  private final int pullDistance;
  private float downY;
  private boolean refreshing;
  private Runnable onRefresh;

  public PullRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The pull must cover eight touch slops; with a slop of 8 px that is 64 px down from the touch
    // point.
    pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 8;
  }

  public void setOnRefreshListener(Runnable onRefresh) {
    this.onRefresh = onRefresh;
  }

  public boolean isRefreshing() {
    return refreshing;
  }

  public void setRefreshing(boolean refreshing) {
    this.refreshing = refreshing;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      // Each gesture's start is recorded so later moves are measured from it.
      downY = event.getY();
    } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
        && event.getY() - downY > pullDistance && !childCanScrollUp()) {
      // Set before the callback so further moves in the same pull cannot fire it again; it stays
      // set until setRefreshing(false).
      refreshing = true;
      if (onRefresh != null) {
        onRefresh.run();
      }
    }
    // Never intercepts, so the page keeps receiving every touch while this only watches.
    return false;
  }

  private boolean childCanScrollUp() {
    View child = getChildCount() > 0 ? getChildAt(0) : null;
    // canScrollVertically(-1) is true while the first child is scrolled below its top; with no
    // child the page counts as at its top.
    return child != null && child.canScrollVertically(-1);
  }
}
