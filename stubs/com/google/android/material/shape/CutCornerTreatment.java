// Stand-in for Material Components' CutCornerTreatment: the cut corner family.
package com.google.android.material.shape;

public class CutCornerTreatment extends CornerTreatment {
}
