package app.analytics;

import android.app.Application;
import app.log.Logger2;

public final class Analytics {
    public final Application application;
    public final Logger2 logger;

    public Analytics(Application application, Logger2 logger) {
        this.application = application;
        this.logger = logger;
    }
}
