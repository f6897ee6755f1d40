// Stand-in for androidx.palette's Palette (renamed package palette, AAR not served): picks a bitmap's most common opaque colour as its PRIMARY swatch.
package palette;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class ColorPalette {
  public final Map<ColorTarget, Entry> swatches = new EnumMap<>(ColorTarget.class);

  /** Makes the palette of bitmap and hands it to listener; a null bitmap gives a null palette. */
  public static void generate(Bitmap bitmap, Listener listener) {
    listener.onGenerated(bitmap == null ? null : new ColorPalette(bitmap));
  }

  private ColorPalette(Bitmap bitmap) {
    Map<Integer, Integer> counts = new HashMap<>();
    int best = 0;
    Integer bestColor = null;
    for (int y = 0; y < bitmap.getHeight(); y++) {
      for (int x = 0; x < bitmap.getWidth(); x++) {
        int pixel = bitmap.getPixel(x, y);
        if (Color.alpha(pixel) < 128) {
          continue;
        }
        // Colours are counted in buckets of 16 levels per channel.
        int bucket = pixel & 0xF0F0F0;
        int count = counts.merge(bucket, 1, Integer::sum);
        if (count > best) {
          best = count;
          bestColor = pixel & 0xFFFFFF;
        }
      }
    }
    if (bestColor != null) {
      swatches.put(ColorTarget.PRIMARY, new Entry(bestColor));
    }
  }

  public static final class Entry {
    public final int rgb;

    Entry(int rgb) {
      this.rgb = rgb;
    }
  }

  public interface Listener {
    void onGenerated(ColorPalette palette);
  }
}
