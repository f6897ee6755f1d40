package com.fentevik.sbrowserlite.downloader.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The title of a part that opens and closes; its arrow shows which way it is.
 */
public class ExpansionHeader extends TextView {
    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        setActivated(expanded);
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                expanded ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float, 0);
    }
}
