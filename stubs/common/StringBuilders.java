// Stand-in for R8's outlined StringBuilder helper (called common.StringBuilders here): a builder holding first then second.
package common;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder append(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
