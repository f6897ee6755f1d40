/*
 * Deprecated FrameLayout whose constructor passes a null Context and whose overridden view methods
 * each end in throw null, which raises a NullPointerException.
 */
package app.ads.legacy;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@Deprecated
public final class UnsupportedAdLayout extends FrameLayout {

    protected UnsupportedAdLayout() {
        super(null);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Like each override here, any call throws NullPointerException rather than reaching
        // FrameLayout behavior.
        throw null;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        throw null;
    }

    @Override
    public final void bringChildToFront(View child) {
        throw null;
    }

    @Override
    public final void removeAllViews() {
        throw null;
    }

    @Override
    public final void removeView(View view) {
        throw null;
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        throw null;
    }
}
