package app.core;

import android.content.Context;
import app.cache.ImageCache;
import app.log.AppLogger;

public final class StorageHelper {
    public final Context context;
    public final ImageCache userPreferences;
    public final AppLogger logger;

    public StorageHelper(Context context, ImageCache userPreferences, AppLogger logger) {
        this.context = context;
        this.userPreferences = userPreferences;
        this.logger = logger;
    }
}
