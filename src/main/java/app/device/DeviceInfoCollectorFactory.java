/*
 * Provider that builds a new DeviceInfoCollector on each get, pulling one value from each of the
 * seven providers held in its fields. The providers are stored at construction and read only in
 * get, so whether a value is shared between collectors depends on the providers themselves.
 */
package app.device;

import dagger.internal.Provider;
import android.app.Application;

import app.analytics.Analytics;
import app.cache.UserPreferences;
import app.repo.BookmarkRepository;
import io.reactivex.Scheduler;

public final class DeviceInfoCollectorFactory implements Provider<DeviceInfoCollector> {
    public final Provider<Application> application;
    public final Provider<BookmarkRepository> bookmarkRepository;
    public final Provider<Analytics> analytics;
    public final Provider<Scheduler> backgroundScheduler;
    public final Provider<Scheduler> ioScheduler;
    public final Provider<DeviceInfo> deviceInfo;
    public final Provider<UserPreferences> userPreferences;

    /**
     * The two Scheduler providers share a type, so only their position tells background from io.
     */
    public DeviceInfoCollectorFactory(Provider<Application> application, Provider<BookmarkRepository> bookmarkRepository, Provider<Analytics> analytics, Provider<Scheduler> backgroundScheduler, Provider<Scheduler> ioScheduler, Provider<DeviceInfo> deviceInfo, Provider<UserPreferences> userPreferences) {
        this.application = application;
        this.bookmarkRepository = bookmarkRepository;
        this.analytics = analytics;
        this.backgroundScheduler = backgroundScheduler;
        this.ioScheduler = ioScheduler;
        this.deviceInfo = deviceInfo;
        this.userPreferences = userPreferences;
    }

    @Override
    public DeviceInfoCollector get() {
        // Each call creates a new collector and calls every provider once, in argument order from
        // left to right.
        return new DeviceInfoCollector(application.get(), bookmarkRepository.get(), analytics.get(), backgroundScheduler.get(), ioScheduler.get(), deviceInfo.get(), userPreferences.get());
    }
}
