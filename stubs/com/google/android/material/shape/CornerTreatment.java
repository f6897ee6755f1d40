// Stand-in for Material Components' CornerTreatment: the shape of a MaterialShapeDrawable's corners (a shape is not drawn here).
package com.google.android.material.shape;

public class CornerTreatment {
}
