// Stand-in for Kotlin stdlib's StringsKt (renamed package text): hands on to kotlin.text.
package text;

public final class StringPrefixKt {
  public static boolean isBlank(CharSequence text) {
    return kotlin.text.StringsKt.isBlank(text);
  }
}
