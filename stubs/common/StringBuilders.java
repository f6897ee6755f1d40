// Stand-in for R8's outlined StringBuilder helper (called common.StringBuilders here): a builder holding first then second, started by the obfuscated helper android.support.v4.media.b_2.
package common;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder append(String first, String second) {
        return android.support.v4.media.b_2.a(first).append(second);
    }
}
