package app.text;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Keeps a session name usable as the name of its session file: drops the path separator and NUL.
 */
public final class TextInputFilter implements InputFilter {
  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    SpannableStringBuilder kept = null;
    for (int i = end - 1; i >= start; i--) {
      char c = source.charAt(i);
      if (c == '/' || c == '\0') {
        if (kept == null) {
          kept = new SpannableStringBuilder(source, start, end);
        }
        kept.delete(i - start, i - start + 1);
      }
    }
    return kept;
  }
}
