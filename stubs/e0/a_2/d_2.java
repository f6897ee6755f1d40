// Stand-in for androidx.core's ContextCompat under a short name: b() is getSystemService(Context, Class), as in the ContextCompat stand-in.
package e0.a_2;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class d_2 {
    public static <T> T b(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
