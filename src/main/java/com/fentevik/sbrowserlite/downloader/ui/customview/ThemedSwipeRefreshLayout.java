/*
 * A SwipeRefreshLayout that adds no behaviour; its two-argument constructor lets layout XML
 * inflate it.
 */
package com.fentevik.sbrowserlite.downloader.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The file manager's pull-to-refresh container.
 */
public class ThemedSwipeRefreshLayout extends SwipeRefreshLayout {
    public ThemedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
