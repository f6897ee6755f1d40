// Stand-in for androidx.preference's PreferenceManager: values go to the app's default
// SharedPreferences; j is the fragment that handles clicks and dialogs of its preferences.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public PreferenceFragmentCompat j;
    private final Context context;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return new PreferenceManager(context).getSharedPreferences();
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public PreferenceScreen createPreferenceScreen(Context context) {
        PreferenceScreen screen = new PreferenceScreen(context);
        screen.onAttachedToHierarchy(this);
        return screen;
    }
}
