// Stand-in for Kotlin's Intrinsics.stringPlus under a renamed package: hands on to kotlin.jvm.internal.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Intrinsics6 {
    private Intrinsics6() {
    }

    public static String formatMessage(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }
}
