// Stand-in for R8's check of an unboxed enum value (called scheme.SchemeEncodingMode here): 0 stands for null.
package scheme;

public final class SchemeEncodingMode {
    private SchemeEncodingMode() {
    }

    public static void validate(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
    }
}
