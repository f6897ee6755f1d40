package com.fentevik.sbrowserlite.downloader.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The text field of the download forms and the address bar.
 */
public class FixHintTextInputEditText extends TextInputEditText {
    public FixHintTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
