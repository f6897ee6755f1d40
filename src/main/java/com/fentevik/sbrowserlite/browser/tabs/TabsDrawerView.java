package com.fentevik.sbrowserlite.browser.tabs;

/** The tabs drawer; spanCount is the number of columns its tab list shows. */
public final class TabsDrawerView {
  public static int spanCount = 1;
}
