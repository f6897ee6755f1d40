package app.device;

import android.app.Application;

import app.analytics.Analytics;
import app.cache.UserPreferences;
import app.repo.BookmarkRepository;
import ra.q_2;

public final class DeviceInfoCollectorFactory implements rb.a_2<DeviceInfoCollector> {
    public final rb.a_2<Application> application;
    public final rb.a_2<BookmarkRepository> bookmarkRepository;
    public final rb.a_2<Analytics> analytics;
    public final rb.a_2<q_2> backgroundScheduler;
    public final rb.a_2<q_2> ioScheduler;
    public final rb.a_2<DeviceInfo> deviceInfo;
    public final rb.a_2<UserPreferences> userPreferences;

    public DeviceInfoCollectorFactory(rb.a_2<Application> application, rb.a_2<BookmarkRepository> bookmarkRepository, rb.a_2<Analytics> analytics, rb.a_2<q_2> backgroundScheduler, rb.a_2<q_2> ioScheduler, rb.a_2<DeviceInfo> deviceInfo, rb.a_2<UserPreferences> userPreferences) {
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
        return new DeviceInfoCollector(application.get(), bookmarkRepository.get(), analytics.get(), backgroundScheduler.get(), ioScheduler.get(), deviceInfo.get(), userPreferences.get());
    }
}
