// Stand-in for Kotlin stdlib's StringsKt.replace$default (renamed package text): hands on to kotlin.text.
package text;

import kotlin.text.StringsKt;

public final class TextReplacer {
    private TextReplacer() {
    }

    /** defaultsMask is Kotlin's default-argument mask; ignoreCase is passed as given. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int defaultsMask) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
