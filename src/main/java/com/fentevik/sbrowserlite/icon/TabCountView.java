package com.fentevik.sbrowserlite.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The tabs button: shows how many tabs are open. */
public class TabCountView extends TextView {
  public TabCountView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
  }

  public void updateCount(int count) {
    setText(String.valueOf(count));
  }
}
