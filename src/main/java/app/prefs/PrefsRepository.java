/*
 * Holds the user preferences and the Application in final fields and has no methods.
 * DualDependencyFactory builds it with id 0.
 */
package app.prefs;

import android.app.Application;
import app.cache.UserPreferences;

/** Repository over the user preferences. */
public final class PrefsRepository {
    public final UserPreferences userPreferences;
    public final Application application;

    public PrefsRepository(UserPreferences userPreferences, Application application) {
        this.userPreferences = userPreferences;
        this.application = application;
    }
}
