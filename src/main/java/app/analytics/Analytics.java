/*
 * Only keeps the application and the logger it is given, with no behaviour of its own.
 */
package app.analytics;

import android.app.Application;
import app.log.AppLogger;

public final class Analytics {
    public final Application application;
    public final AppLogger logger;

    public Analytics(Application application, AppLogger logger) {
        this.application = application;
        this.logger = logger;
    }
}
