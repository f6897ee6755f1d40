/*
 * Turns a generated palette into the activity's theme color, falling back to the color given at
 * construction.
 */
package browser.listeners;

import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;

import palette.ColorPalette;
import palette.ColorTarget;
import support.SplitDexHelper;

public final class PaletteListener implements ColorPalette.Listener {
  public final int color;
  public final BrowserActivity activity;

  @Override
  public final void onGenerated(ColorPalette palette) {
    int rgb = this.color;
    BrowserActivity activity = this.activity;
    SplitDexHelper.checkParameterNotNull(activity, "this$0");
    if (palette != null) {
      ColorPalette.Entry entry = palette.swatches.get(ColorTarget.PRIMARY);
      if (entry != null) {
        rgb = entry.rgb;
      }
    }
    // The PRIMARY swatch wins when present; a null palette or a missing swatch keeps the fallback.
    // OR-ing 0xFF000000 forces full alpha, so 0x336699 becomes 0xFF336699.
    activity.applyThemeColor(rgb | 0xFF000000);
  }

  public PaletteListener(int color, BrowserActivity activity) {
    this.color = color;
    this.activity = activity;
  }
}
