/*
 * Resolves a string resource through the first button's resources and applies it as tooltip text
 * on the second button through ViewAdapters.
 */
package app.databinding;

import android.widget.ImageButton;

import compat.ViewAdapters;

public final class TooltipBindings {
   public static void setTooltipText(ImageButton view, int resid, ImageButton target) {
      ViewAdapters.setTooltipText(target, view.getResources().getString(resid));
   }
}
