package com.fentevik.sbrowserlite.settings;

/** Where a new tab goes in the tab list. */
public enum NewTabPosition {
  END_OF_TAB_LIST
}
