package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import com.fentevik.sbrowserlite.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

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

    public int maxActiveDownloads() {
        String value = preferences.getString(context.getString(R.string.pref_key_max_active_downloads),
                context.getString(R.string.pref_max_active_downloads_default));
        return Integer.parseInt(value);
    }

    /** The folder chosen in the settings for downloads, or null when none was chosen. */
    public String homeFolder() {
        return folderSetting(R.string.pref_key_save_downloads_in);
    }

    /** The download-folder list's saved key: the same folder as homeFolder(). */
    public String savedKey() {
        return homeFolder();
    }

    /** The folder that new downloads are saved in: the setting's folder, else the app's downloads folder. */
    public String saveDownloadsIn() {
        String folder = folderSetting(R.string.pref_key_save_downloads_in);
        return folder != null ? folder : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
    }

    /** The folder that finished downloads move to, or null when none was chosen. */
    public String moveAfterDownloadIn() {
        return folderSetting(R.string.pref_key_move_after_download_in);
    }

    /** The path of the folder chosen in the setting under keyRes, or null when none was chosen. */
    private String folderSetting(int keyRes) {
        String value = preferences.getString(context.getString(keyRes), null);
        if (value == null) {
            return null;
        }
        Uri uri = Uri.parse(value);
        return new storage.StorageFacade(context).fileSystem.forUri(uri).getDisplayPath(uri);
    }

    /** The user agents added in the settings. */
    public Set<String> userAgents() {
        return preferences.getStringSet(context.getString(R.string.pref_key_user_agents), Collections.emptySet());
    }

    public synchronized void addUserAgent(String userAgent) {
        Set<String> userAgents = new HashSet<>(userAgents());
        userAgents.add(userAgent);
        preferences.edit().putStringSet(context.getString(R.string.pref_key_user_agents), userAgents).apply();
    }
}
