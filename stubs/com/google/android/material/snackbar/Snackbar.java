// Stand-in for Material's Snackbar: a bar with the message (and an action button) laid at the bottom of the
// nearest CoordinatorLayout or the window's content for its duration (milliseconds when positive). m() = show.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Adds a dark message bar, with any action buttons, to the bottom of its parent on show and
 * removes it after its duration; unlike Material, bars skip any queue, so several can show at
 * once.
 */
public class Snackbar extends BaseTransientBottomBar {
    public static final int LENGTH_SHORT = -1;
    private final FrameLayout parent;
    private final LinearLayout bar;
    private final int duration;

    private Snackbar(View view, CharSequence text, int duration) {
        this.parent = findSuitableParent(view);
        this.duration = duration;
        bar = new LinearLayout(view.getContext());
        bar.setBackgroundColor(Color.DKGRAY);
        TextView message = new TextView(view.getContext());
        message.setTextColor(Color.WHITE);
        message.setText(text);
        bar.addView(message, new LinearLayout.LayoutParams(0, -2, 1f));
        FrameLayout.LayoutParams params = parent instanceof CoordinatorLayout
                ? new CoordinatorLayout.LayoutParams(-1, -2) : new FrameLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.BOTTOM;
        bar.setLayoutParams(params);
    }

    private static FrameLayout findSuitableParent(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof CoordinatorLayout || v.getId() == android.R.id.content) {
                return (FrameLayout) v;
            }
        }
        return view.getRootView().findViewById(android.R.id.content);
    }

    public View getView() {
        return bar;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return new Snackbar(view, view.getResources().getText(resId), duration);
    }

    public Snackbar setAction(int resId, View.OnClickListener listener) {
        Button action = new Button(bar.getContext());
        action.setText(resId);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        bar.addView(action);
        return this;
    }

    public void m() {
        parent.addView(bar);
        if (getAnimationMode() == ANIMATION_MODE_FADE) {
            bar.setAlpha(0f);
            bar.animate().alpha(1f);
        }
        // Material's indefinite length (-2) still ends after 2750 ms here.
        bar.postDelayed(this::dismiss, duration > 0 ? duration : duration == LENGTH_SHORT ? 1500 : 2750);
    }

    public void show() {
        m();
    }

    public void dismiss() {
        parent.removeView(bar);
    }
}
