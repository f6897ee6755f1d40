// Stand-in for the CodeEditor library's editor view (a JitPack library, not served): a frame holding the plain EditText v that the extended keyboard types into.
package com.github.ahmadaghazadeh.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class CodeEditor extends FrameLayout {
    public final EditText v;

    public CodeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        v = new EditText(context);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
