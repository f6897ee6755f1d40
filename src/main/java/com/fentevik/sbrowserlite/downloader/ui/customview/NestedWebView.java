package com.fentevik.sbrowserlite.downloader.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The page of the browser with a top app bar.
 */
public class NestedWebView extends WebView {
    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
