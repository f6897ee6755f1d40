// Stand-in for Guava's Preconditions (checkState l, checkElementIndex h, checkArgument f) as bundled in the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public final class d_2 {
    private d_2() {
    }

    /** checkState */
    public static void l(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** checkElementIndex */
    public static int h(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " of size " + size);
        }
        return index;
    }

    /** checkArgument */
    public static void f(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
