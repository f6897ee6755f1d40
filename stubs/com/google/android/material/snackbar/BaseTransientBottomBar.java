// Stand-in for Material's BaseTransientBottomBar: holds the bar's animation mode (fade-in or none).
package com.google.android.material.snackbar;

public class BaseTransientBottomBar {
    public static final int ANIMATION_MODE_FADE = 1;
    private int animationMode;

    public int getAnimationMode() {
        return animationMode;
    }

    public void setAnimationMode(int animationMode) {
        this.animationMode = animationMode;
    }
}
