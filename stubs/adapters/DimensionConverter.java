// Stand-in for androidx.databinding's ViewBindingAdapter.pixelsToDimensionPixelSize under the name the bindings call.
package adapters;

public class DimensionConverter {
  /** Rounds a pixel dimension to whole pixels; a nonzero size never rounds to 0. */
  public static int toPixelSize(float pixels) {
    int result = (int) (pixels + 0.5f);
    if (result != 0 || pixels == 0) {
      return result;
    }
    return pixels > 0 ? 1 : -1;
  }
}
