package com.fentevik.sbrowserlite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/** The address bar's text field: takes an address or search words. */
public class SearchView extends AutoCompleteTextView {
  public SearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Suggestions are looked up only while their list can show: the field and its window focused. */
  @Override
  public boolean enoughToFilter() {
    return hasFocus() && hasWindowFocus() && super.enoughToFilter();
  }
}
