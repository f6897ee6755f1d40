// Stand-in for androidx.preference's PreferenceScreen: the root group a fragment shows.
package androidx.preference;

import android.content.Context;

public final class PreferenceScreen extends PreferenceGroup {
    PreferenceScreen(Context context) {
        super(context);
    }
}
