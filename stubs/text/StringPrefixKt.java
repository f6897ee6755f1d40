// Stand-in for Kotlin stdlib's StringsKt (renamed package text): hands on to kotlin.text.
package text;

public final class StringPrefixKt {
  public static boolean isBlank(CharSequence text) {
    return kotlin.text.StringsKt.isBlank(text);
  }

  /** The Kotlin call with its default mask: mask 2 leaves ignoreCase at false. */
  public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask) {
    return kotlin.text.StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
  }
}
