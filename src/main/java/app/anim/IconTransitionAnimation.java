/*
 * Drives the view's own scaleX and scaleY on every frame instead of filling in the Transformation.
 * A one-shot flag makes the image change a single call per instance.
 */
package app.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

/**
 * Shrinks the icon away, puts the new image in at half time, and grows it back.
 */
public class IconTransitionAnimation extends Animation {
    private final ImageView imageView;
    private final int imageRes;
    private boolean swapped;

    public IconTransitionAnimation(ImageView imageView, int imageRes) {
        this.imageView = imageView;
        this.imageRes = imageRes;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The swapped flag is never cleared, so running this same instance again will not set the
        // image a second time.
        if (interpolatedTime >= 0.5f && !swapped) {
            imageView.setImageResource(imageRes);
            swapped = true;
        }
        // The scale falls from 1 to 0 over the first half and rises back to 1 over the second. For
        // example, time 0.25 gives 0.5, 0.5 gives 0, and 0.75 gives 0.5.
        float scale = Math.abs(1f - 2f * interpolatedTime);
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
    }
}
