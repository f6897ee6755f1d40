// Stand-in for Material Components' RoundedCornerTreatment: the rounded corner family.
package com.google.android.material.shape;

public class RoundedCornerTreatment extends CornerTreatment {
}
