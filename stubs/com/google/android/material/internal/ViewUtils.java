// Stand-in for Material Components' ViewUtils: the summed elevation of a view's ancestors.
package com.google.android.material.internal;

import android.view.View;
import android.view.ViewParent;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static float getParentAbsoluteElevation(View view) {
        float elevation = 0;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            elevation += ((View) parent).getElevation();
        }
        return elevation;
    }
}
