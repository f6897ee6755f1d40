/*
 * Holds a Context, the user's preferences and a logger, as TripleDependencyFactory's id 1 builds
 * it; it keeps them and does nothing else.
 */
package app.core;

import android.content.Context;
import app.cache.UserPreferences;
import app.log.AppLogger;

public final class StorageHelper {
    public final Context context;
    public final UserPreferences userPreferences;
    public final AppLogger logger;

    public StorageHelper(Context context, UserPreferences userPreferences, AppLogger logger) {
        this.context = context;
        this.userPreferences = userPreferences;
        this.logger = logger;
    }
}
