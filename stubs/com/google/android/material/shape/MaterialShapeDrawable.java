// Stand-in for Material Components' MaterialShapeDrawable: a plain filled shape that keeps its elevation and its parent's absolute elevation.
package com.google.android.material.shape;

import android.graphics.drawable.GradientDrawable;

public class MaterialShapeDrawable extends GradientDrawable {
    private float elevation;
    private float parentAbsoluteElevation;

    public float getElevation() {
        return elevation;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    /** The elevation overlay is never turned on here. */
    public boolean isElevationOverlayEnabled() {
        return false;
    }

    public float getParentAbsoluteElevation() {
        return parentAbsoluteElevation;
    }

    public void setParentAbsoluteElevation(float parentAbsoluteElevation) {
        this.parentAbsoluteElevation = parentAbsoluteElevation;
    }
}
