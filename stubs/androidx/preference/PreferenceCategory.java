// Stand-in for androidx.preference's PreferenceCategory: a titled group, shown as a header row.
package androidx.preference;

import android.content.Context;

public class PreferenceCategory extends PreferenceGroup {
    public PreferenceCategory(Context context) {
        super(context);
    }
}
