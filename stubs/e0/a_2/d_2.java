// Stand-in for androidx.core's ContextCompat under its obfuscated name: b() is getSystemService(Context, Class).
package e0.a_2;

import android.content.Context;

public final class d_2 {
    public static <T> T b(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
