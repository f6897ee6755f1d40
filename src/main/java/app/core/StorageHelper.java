package app.core;

import android.content.Context;
import app.cache.ImageCache;
import app.log.Logger2;

public final class StorageHelper {
    public final Context context;
    public final ImageCache userPreferences;
    public final Logger2 logger;

    public StorageHelper(Context context, ImageCache userPreferences, Logger2 logger) {
        this.context = context;
        this.userPreferences = userPreferences;
        this.logger = logger;
    }
}
