package app.prefs;

import android.app.Application;
import app.cache.ImageCache;

/** Repository over the user preferences. */
public final class PrefsRepository {
    public final ImageCache userPreferences;
    public final Application application;

    public PrefsRepository(ImageCache userPreferences, Application application) {
        this.userPreferences = userPreferences;
        this.application = application;
    }
}
