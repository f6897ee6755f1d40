package app.home;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores a setting under the key named by a string resource.
 */
public final class PreferenceWriter {
    public static void putString(Context context, int keyRes, SharedPreferences.Editor editor, String value) {
        editor.putString(context.getString(keyRes), value).apply();
    }
}
