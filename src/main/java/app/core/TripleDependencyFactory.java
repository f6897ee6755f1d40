/*
 * One provider class covers ten bindings that each need three dependencies. Every get() builds a
 * new object, calling each upstream get() once in the order first, second, third, and casting each
 * value to the parameter type the chosen product takes. Because the casts run at call time, an id
 * paired with providers of the wrong types compiles but throws ClassCastException on first use.
 */
package app.core;

import dagger.internal.Provider;
import android.app.Application;
import android.content.Context;

import app.api.ApiClient;
import app.cache.UserPreferences;
import app.device.DeviceInfoCollector;
import app.log.AppLogger;
import app.monitor.NetworkMonitor;
import app.notify.NotificationHelper;
import app.pool.HttpConnectionPool;
import app.tasks.HistoryDatabase;
import app.transfer.DownloadClient;
import app.usecase.ApiService;
import app.usecase.DownloadHandler;
import app.usecase.DownloadService;
import app.usecase.RequestFactory;
import app.usecase.ResponseParser;
import app.usecase.RetryPolicy;
import app.usecase.UpdateChecker;
import io.reactivex.Scheduler;

/**
 * id picks the product: 0 StorageProvider, 1 StorageHelper, 2 NotificationHelper, 3
 * RequestFactory, 4 RetryPolicy, 5 UpdateChecker, 6 ResponseParser, 7 DownloadHandler, 8
 * DownloadService, any other ApiService.
 */
public final class TripleDependencyFactory implements Provider {
    /**
     * The meaning of each provider depends on id: first is an Application for id 0, a Context for
     * id 1, and a UserPreferences for ids 6 and 7.
     */
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int id;

    public TripleDependencyFactory(Provider first, Provider second, Provider third, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0: return new StorageProvider((Application) first.get(), (StorageHelper) second.get(), (LocaleSettings) third.get());
            case 1: return new StorageHelper((Context) first.get(), (UserPreferences) second.get(), (AppLogger) third.get());
            case 2: return new NotificationHelper((NetworkMonitor) first.get(), (Application) second.get(), (HistoryDatabase) third.get());
            // For the products that take two Schedulers, position alone sets their roles, so
            // exchanging the second and third providers compiles and runs with the schedulers
            // swapped.
            case 3: return new RequestFactory((DeviceInfoCollector) first.get(), (Scheduler) second.get(), (Scheduler) third.get());
            case 4: return new RetryPolicy((HttpConnectionPool) first.get(), (Scheduler) second.get(), (Scheduler) third.get());
            case 5: return new UpdateChecker((NotificationHelper) first.get(), (Scheduler) second.get(), (Scheduler) third.get());
            case 6: return new ResponseParser((UserPreferences) first.get(), (ApiService) second.get(), (RequestFactory) third.get());
            case 7: return new DownloadHandler((UserPreferences) first.get(), (DownloadService) second.get(), (RequestFactory) third.get());
            case 8: return new DownloadService((DownloadClient) first.get(), (Scheduler) second.get(), (Scheduler) third.get());
            // Any id from 9 upward, or any id below 0, lands here.
            default: return new ApiService((ApiClient) first.get(), (Scheduler) second.get(), (Scheduler) third.get());
        }
    }
}
