package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentevik.sbrowserlite.R;

/**
 * The download manager's settings, read from the app's default SharedPreferences, where the
 * settings pages store them.
 */
public class SettingsRepositoryImpl {
    public final Context context;
    public final SharedPreferences preferences;

    public SettingsRepositoryImpl(Context context) {
        this.context = context.getApplicationContext();
        preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public boolean cpuDoNotSleep() {
        return preferences.getBoolean(context.getString(R.string.pref_key_cpu_do_not_sleep), false);
    }
}
