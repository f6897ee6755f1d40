// Stand-in for preferencex's PreferenceManager subclass (l_2), as PreferenceManager.
package androidx.preference;

import android.content.Context;

public class l_2 extends PreferenceManager {
    public l_2(Context context) {
        super(context);
    }
}
