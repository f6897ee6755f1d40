// Stand-in for androidx.vectordrawable's AnimatedVectorDrawableCompat (renamed "graphics.AnimatedIcon"):
// the drawable of the resource, whose animation start runs when it has one.
package graphics;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class AnimatedIcon extends DrawableWrapper {
    public AnimatedIcon(Drawable drawable) {
        super(drawable);
    }

    public static AnimatedIcon create(Context context, int resId) {
        return new AnimatedIcon(context.getDrawable(resId));
    }

    public void start() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }
}
