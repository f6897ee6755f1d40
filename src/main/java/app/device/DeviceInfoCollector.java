/*
 * Holds the application, bookmark repository, analytics, two RxJava schedulers, device info and
 * user preferences as public final fields. The constructor sets them all once, and nothing here
 * changes them.
 */
package app.device;

import android.app.Application;
import app.analytics.Analytics;
import app.cache.UserPreferences;
import app.repo.BookmarkRepository;
import io.reactivex.Scheduler;

public final class DeviceInfoCollector {
    public final Application application;
    public final BookmarkRepository bookmarkRepository;
    public final Analytics analytics;
    public final Scheduler backgroundScheduler;
    public final Scheduler ioScheduler;
    public final DeviceInfo deviceInfo;
    public final UserPreferences userPreferences;

    /**
     * Stores each argument as given. Both schedulers have the type Scheduler, so swapping
     * backgroundScheduler and ioScheduler would still compile.
     */
    public DeviceInfoCollector(Application application, BookmarkRepository bookmarkRepository, Analytics analytics, Scheduler backgroundScheduler, Scheduler ioScheduler, DeviceInfo deviceInfo, UserPreferences userPreferences) {
        this.application = application;
        this.bookmarkRepository = bookmarkRepository;
        this.analytics = analytics;
        this.backgroundScheduler = backgroundScheduler;
        this.ioScheduler = ioScheduler;
        this.deviceInfo = deviceInfo;
        this.userPreferences = userPreferences;
    }
}
