// Stand-in for the Google Mobile Ads flag definitions.
package app.ads;

import android.content.Context;

public class ym {
    /** Whether the SDK's initialization runs in this stand-in: it does not. */
    public static final tm<Boolean> i3 = new tm<>(false);

    public static void a(Context context) {
    }
}
