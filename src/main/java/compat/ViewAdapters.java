package compat;

import android.widget.ImageButton;

/** Binding adapter for view tooltips. */
public final class ViewAdapters {
  public static void setTooltipText(ImageButton view, String text) {
    view.setTooltipText(text);
  }
}
