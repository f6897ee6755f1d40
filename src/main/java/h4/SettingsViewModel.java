package h4;

import android.content.Context;

import prefs.SettingsRepositoryImpl;
import y3.UserAgent;

/** The settings pages' access to the stored user agents. */
public class SettingsViewModel {
    public final SettingsRepositoryImpl settings;

    public SettingsViewModel(Context context) {
        settings = new SettingsRepositoryImpl(context);
    }

    public void addUserAgent(UserAgent userAgent) {
        settings.addUserAgent(userAgent.userAgent);
    }
}
