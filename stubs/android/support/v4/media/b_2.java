// Stand-in for R8's outlined StringBuilder helper under its obfuscated name: a builder starting with the given text.
package android.support.v4.media;

public final class b_2 {
    private b_2() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
