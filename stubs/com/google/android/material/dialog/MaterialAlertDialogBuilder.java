// Stand-in for Material's MaterialAlertDialogBuilder: the AlertDialog builder, unstyled.
package com.google.android.material.dialog;

import android.content.Context;

import dialog.DialogBuilder;

public class MaterialAlertDialogBuilder extends DialogBuilder {
    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }
}
