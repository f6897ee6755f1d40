package com.fentevik.sbrowserlite.view;

import android.content.Context;
import android.webkit.WebView;

/** The WebView of one browser tab. */
public class WebViewEx extends WebView {
  public WebViewEx(Context context) {
    super(context);
  }
}
