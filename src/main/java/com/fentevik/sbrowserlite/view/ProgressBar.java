package com.fentevik.sbrowserlite.view;

import android.content.Context;
import android.util.AttributeSet;

/** The thin page-load progress bar under the toolbar; shown only while a page loads. */
public class ProgressBar extends android.widget.ProgressBar {
  public ProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.progressBarStyleHorizontal);
  }

  /** Shows progress (0 to 100) and hides the bar once the page has loaded. */
  public void setProgressAndVisibility(int progress) {
    setProgress(progress);
    setVisibility(progress < 100 ? VISIBLE : GONE);
  }
}
