/*
 * Builds the app's object graph once, in the constructor, as public provider fields that callers
 * read with get(). Each factory is handed the provider objects already stored in earlier fields,
 * so the assignment order is the dependency order. A factory placed above one of its inputs would
 * receive that field's default null. Providers end up in one of three forms: in SingleCheck, which
 * keeps the first value built; in qa.a_2; or bare, so get() runs the factory again. The factory
 * classes choose what to build from an int id, so one class serves several fields.
 */
package app.inject;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import androidx.preference.PreferenceManager;

import java.util.Objects;

import app.analytics.Analytics;
import app.api.ApiClient;
import app.api.ApiClientFactory;
import app.api.HeaderInterceptor;
import app.auth.TokenStore;
import app.build.BuildInfo;
import app.build.TabletChecker;
import app.cache.UserPreferences;
import app.clipboard.ClipboardHelper;
import app.clipboard.ClipboardHelperFactory;
import app.core.CoreFactory;
import app.core.HostProvider;
import app.core.HostProviderFactory;
import app.core.LocaleSettings;
import app.core.StorageHelper;
import app.core.StorageProvider;
import app.core.TripleDependencyFactory;
import app.device.DeviceInfo;
import app.device.DeviceInfoCollector;
import app.device.DeviceInfoCollectorFactory;
import app.download.DownloadManagerChecker;
import app.http.ApiHttpClient;
import app.json.JsonParser;
import app.locale.LocaleHelper;
import app.log.AppLogger;
import app.media.MediaRepository;
import app.media.MediaRepositoryFactory;
import app.monitor.NetworkMonitor;
import app.network.NetworkStatus;
import app.notify.NotificationHelper;
import app.pool.HttpConnectionPool;
import app.pool.HttpConnectionPoolFactory;
import app.prefs.DualDependencyFactory;
import app.prefs.PrefsRepository;
import app.repo.BookmarkRepository;
import app.repo.RepoFactory;
import app.tabs.TabStore;
import app.tasks.HistoryDatabase;
import app.transfer.DownloadClient;
import app.usecase.ApiService;
import app.usecase.DownloadHandler;
import app.usecase.DownloadService;
import app.usecase.RequestFactory;
import app.usecase.ResponseParser;
import app.usecase.RetryPolicy;
import app.usecase.UpdateChecker;
import app.webview.HostSslDecisions;
import app.webview.HostSslDecisionsFactory;

import p2.AbpBlocker;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import yc.y_2;

public final class AppGraphImpl implements AppGraph {
  /**
   * Kept alongside application and buildInfo; the factories get module from the constructor
   * parameter, not from this field.
   */
  public final AppModule module;

  public final Application application;

  public final BuildInfo buildInfo;

  public Provider<Application> applicationProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  public Provider<Context> contextProvider;

  public Provider<TabletChecker> tabletChecker;

  public Provider<UserPreferences> userPreferences;

  public Provider<BookmarkRepository> bookmarkRepository;

  public Provider<HistoryDatabase> historyDatabase;

  public Provider<PrefsRepository> prefsRepository;

  /**
   * Holds a Single rather than a client: the ManagerFactory id 2 callable runs only when the
   * Single is first subscribed, and cache() replays that one outcome to later subscribers.
   */
  public Provider<Single<y_2>> okHttpClient;

  public Provider<yc.e_2> cacheControl;

  public Provider<TokenStore> tokenStore;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<AppLogger> logger;

  public Provider<ApiHttpClient> apiHttpClient;

  public Provider<Scheduler> ioExecutor;

  public Provider<Scheduler> backgroundExecutor;

  public Provider<Scheduler> uiExecutor;

  public Provider<HeaderInterceptor> headerInterceptor;

  public Provider<Resources> resources;

  public Provider<ApiClient> apiClient;

  public Provider<ApiService> apiService;

  public Provider<Analytics> analytics;

  public Provider<DeviceInfo> deviceInfo;

  public Provider<DeviceInfoCollector> deviceInfoCollector;

  public Provider<RequestFactory> requestFactory;

  public Provider<ResponseParser> responseParser;

  public Provider<DownloadClient> downloadClient;

  public Provider<DownloadService> downloadService;

  public Provider<DownloadHandler> downloadHandler;

  public Provider<NetworkMonitor> networkMonitor;

  public Provider<NotificationHelper> notificationHelper;

  public Provider<UpdateChecker> updateChecker;

  public Provider<JsonParser> jsonParser;

  public Provider<HttpConnectionPool> connectionPool;

  public Provider<RetryPolicy> retryPolicy;

  public Provider<DownloadManager> downloadManager;

  public Provider<DownloadManagerChecker> downloadManagerChecker;

  public Provider<ClipboardManager> clipboardManager;

  public Provider<ClipboardHelper> clipboardHelper;

  public Provider<LocaleHelper> localeHelper;

  public Provider<LocaleSettings> localeSettings;

  public Provider<ConnectivityManager> connectivityManager;

  public Provider<NetworkStatus> networkStatus;

  public Provider<Scheduler> poolExecutor;

  public Provider<HostSslDecisions> hostSslDecisions;

  public Provider<MediaRepository> mediaRepository;

  public Provider<StorageHelper> storageHelper;

  public Provider<StorageProvider> storageProvider;

  public Provider<HostProvider> hostProvider;

  public Provider<TabStore> tabStore;

  public Provider<AbpBlocker> abpBlocker;

  public AppGraphImpl(AppModule module, Application application, BuildInfo buildInfo, GraphMarker marker) {
    this.module = module;
    this.application = application;
    this.buildInfo = buildInfo;

    // A null application throws NullPointerException with that message, so no provider is ever
    // built around null.
    Objects.requireNonNull(application, "instance cannot be null");
    this.applicationProvider = InstanceFactory.create(application);
    // sharedPreferencesProvider and contextProvider stay bare, so every get() calls
    // AppServiceFactory.get() again and repeats the lookup: id 1 for preferences, id 0 for the
    // application context.
    this.sharedPreferencesProvider = new AppServiceFactory(module, applicationProvider, 1);

    this.contextProvider = new AppServiceFactory(module, applicationProvider, 0);
    // SingleCheck keeps the first value its get() returns and hands it back afterwards.
    // contextProvider must already be assigned here.
    this.tabletChecker = SingleCheck.provider(new RepoFactory(contextProvider, 2));
    // Wrap in a double-checked provider unless it already is one
    Provider userPreferencesFactory = new DualDependencyFactory(sharedPreferencesProvider, tabletChecker, 2);
    this.userPreferences = !(userPreferencesFactory instanceof qa.a_2) ? new qa.a_2<>(userPreferencesFactory) : userPreferencesFactory;
    Provider bookmarkRepositoryFactory = new RepoFactory(applicationProvider, 0);
    this.bookmarkRepository = !(bookmarkRepositoryFactory instanceof qa.a_2) ? new qa.a_2<>(bookmarkRepositoryFactory) : bookmarkRepositoryFactory;
    Provider historyDatabaseFactory = new RepoFactory(applicationProvider, 1);
    this.historyDatabase = !(historyDatabaseFactory instanceof qa.a_2) ? new qa.a_2<>(historyDatabaseFactory) : historyDatabaseFactory;


    // Must follow the userPreferences assignment, because that field's current provider object is
    // what gets passed in.
    this.prefsRepository = SingleCheck.provider(new DualDependencyFactory(userPreferences, applicationProvider, 0));
    Provider okHttpClientFactory = new ManagerFactory(module, applicationProvider, 2);
    this.okHttpClient = !(okHttpClientFactory instanceof qa.a_2) ? new qa.a_2<>(okHttpClientFactory) : okHttpClientFactory;
    // cacheControl is SchedulerFactory id 3, the yc.e_2 built with 86400 as its eighth argument.
    // tokenStore below passes it to ResourceFactory id 2, whose get() casts that value and wraps
    // it in a CachingTokenStore.
    Provider cacheControlFactory = new SchedulerFactory(module, 3);
    this.cacheControl = !(cacheControlFactory instanceof qa.a_2) ? new qa.a_2<>(cacheControlFactory) : cacheControlFactory;
    Provider tokenStoreFactory = new ResourceFactory(module, cacheControl, 2);
    this.tokenStore = !(tokenStoreFactory instanceof qa.a_2) ? new qa.a_2<>(tokenStoreFactory) : tokenStoreFactory;
    Objects.requireNonNull(buildInfo, "instance cannot be null");
    this.buildInfoProvider = InstanceFactory.create(buildInfo);


    // ManagerFactory id 0 reads buildInfoProvider on each factory call. It picks DebugLogger when
    // buildType is DEBUG and ReleaseLogger otherwise.
    Provider loggerFactory = new ManagerFactory(module, buildInfoProvider, 0);
    this.logger = !(loggerFactory instanceof qa.a_2) ? new qa.a_2<>(loggerFactory) : loggerFactory;
    // Needs userPreferences, okHttpClient, tokenStore and logger, all assigned above.
    this.apiHttpClient = SingleCheck.provider(new ApiClientFactory(userPreferences, okHttpClient, tokenStore, applicationProvider, logger, 2));
    // SchedulerFactory ids 0, 1 and 2 give the io, background and ui schedulers. Ids 0 and 1
    // create a new single-thread executor on every factory call; id 2 returns sa.a_2.a().
    Provider ioExecutorFactory = new SchedulerFactory(module, 0);
    this.ioExecutor = !(ioExecutorFactory instanceof qa.a_2) ? new qa.a_2<>(ioExecutorFactory) : ioExecutorFactory;
    Provider backgroundExecutorFactory = new SchedulerFactory(module, 1);
    this.backgroundExecutor = !(backgroundExecutorFactory instanceof qa.a_2) ? new qa.a_2<>(backgroundExecutorFactory) : backgroundExecutorFactory;

    Provider uiExecutorFactory = new SchedulerFactory(module, 2);
    this.uiExecutor = !(uiExecutorFactory instanceof qa.a_2) ? new qa.a_2<>(uiExecutorFactory) : uiExecutorFactory;
    // These are left unwrapped, like resources, deviceInfo, networkMonitor, downloadManager,
    // downloadManagerChecker, clipboardManager, connectivityManager and storageHelper, so each
    // get() runs the factory again. ExecutorFactory builds a new object each time.
    this.headerInterceptor = new ExecutorFactory(module, 1);
    this.resources = new ResourceFactory(module, applicationProvider, 0);
    // apiClient and downloadClient use ApiClientFactory ids 0 and 1 with the same five inputs, and
    // both share the apiHttpClient that SingleCheck keeps after its first build. Id 2 above takes
    // a different argument list, so the id fixes what each argument means.
    this.apiClient = SingleCheck.provider(new ApiClientFactory(applicationProvider, apiHttpClient, headerInterceptor, userPreferences, resources, 0));
    // TripleDependencyFactory ids 0 to 9 are each used exactly once in this constructor. Ids 3, 4,
    // 5, 8 and 9 all take one provider plus ioExecutor and uiExecutor, so those two must be
    // assigned before any of them.
    this.apiService = SingleCheck.provider(new TripleDependencyFactory(apiClient, ioExecutor, uiExecutor, 9));


    Provider analyticsFactory = new DualDependencyFactory(applicationProvider, logger, 1);
    this.analytics = !(analyticsFactory instanceof qa.a_2) ? new qa.a_2<>(analyticsFactory) : analyticsFactory;
    this.deviceInfo = new ExecutorFactory(module, 0);
    // deviceInfoCollector takes seven providers, each assigned above. requestFactory depends on
    // it, and responseParser and downloadHandler depend on requestFactory.
    this.deviceInfoCollector = SingleCheck.provider(new DeviceInfoCollectorFactory(applicationProvider, bookmarkRepository, analytics, backgroundExecutor, ioExecutor, deviceInfo, userPreferences));
    this.requestFactory = SingleCheck.provider(new TripleDependencyFactory(deviceInfoCollector, ioExecutor, uiExecutor, 3));


    // Ids 6 and 7 share one shape, userPreferences, a service and requestFactory: id 6 pairs
    // apiService, id 7 downloadService.
    this.responseParser = SingleCheck.provider(new TripleDependencyFactory(userPreferences, apiService, requestFactory, 6));
    this.downloadClient = SingleCheck.provider(new ApiClientFactory(applicationProvider, apiHttpClient, headerInterceptor, userPreferences, resources, 1));
    this.downloadService = SingleCheck.provider(new TripleDependencyFactory(downloadClient, ioExecutor, uiExecutor, 8));
    this.downloadHandler = SingleCheck.provider(new TripleDependencyFactory(userPreferences, downloadService, requestFactory, 7));
    this.networkMonitor = new ExecutorFactory(module, 2);

    // notificationHelper receives the bare networkMonitor from the line above plus
    // historyDatabase. updateChecker then builds on notificationHelper.
    this.notificationHelper = SingleCheck.provider(new TripleDependencyFactory(networkMonitor, applicationProvider, historyDatabase, 2));
    this.updateChecker = SingleCheck.provider(new TripleDependencyFactory(notificationHelper, ioExecutor, uiExecutor, 5));
    Provider jsonParserFactory = new CoreFactory(applicationProvider, 2);
    this.jsonParser = !(jsonParserFactory instanceof qa.a_2) ? new qa.a_2<>(jsonParserFactory) : jsonParserFactory;


    // connectionPool needs jsonParser and networkMonitor, so it follows both. retryPolicy then
    // combines it with the two schedulers.
    this.connectionPool = SingleCheck.provider(new HttpConnectionPoolFactory(applicationProvider, userPreferences, jsonParser, networkMonitor));
    this.retryPolicy = SingleCheck.provider(new TripleDependencyFactory(connectionPool, ioExecutor, uiExecutor, 4));
    // Id 2 falls to the default branch of AppServiceFactory, the DownloadManager;
    // downloadManagerChecker consumes it next.
    this.downloadManager = new AppServiceFactory(module, applicationProvider, 2);
    this.downloadManagerChecker = new CoreFactory(downloadManager, 3);
    this.clipboardManager = new ManagerFactory(module, applicationProvider, 1);


    // clipboardHelper takes eight providers, including the bare clipboardManager, whose
    // ManagerFactory id 1 repeats its lookup on each get().
    this.clipboardHelper = SingleCheck.provider(new ClipboardHelperFactory(bookmarkRepository, jsonParser, historyDatabase, userPreferences, downloadManagerChecker, clipboardManager, backgroundExecutor, uiExecutor));
    Provider localeHelperFactory = new CoreFactory(applicationProvider, 1);
    this.localeHelper = !(localeHelperFactory instanceof qa.a_2) ? new qa.a_2<>(localeHelperFactory) : localeHelperFactory;
    // localeSettings is built from localeHelper, and storageProvider later takes localeSettings,
    // so both must stay above that assignment.
    Provider localeSettingsFactory = new CoreFactory(localeHelper, 0);
    this.localeSettings = !(localeSettingsFactory instanceof qa.a_2) ? new qa.a_2<>(localeSettingsFactory) : localeSettingsFactory;
    this.connectivityManager = new ResourceFactory(module, applicationProvider, 1);
    // The two-argument ManagerFactory constructor fixes id 3. connectivityManager becomes
    // dependency and applicationProvider goes into the module slot, and get() reads them back in
    // that order to build NetworkStatus.
    this.networkStatus = SingleCheck.provider(new ManagerFactory(connectivityManager, applicationProvider));

    Provider poolExecutorFactory = new ExecutorFactory(module, 3);
    this.poolExecutor = !(poolExecutorFactory instanceof qa.a_2) ? new qa.a_2<>(poolExecutorFactory) : poolExecutorFactory;
    // Both InstanceHolder.INSTANCE factories are static fields, so every AppGraphImpl starts from
    // the same factory object.
    Provider hostSslDecisionsFactory = HostSslDecisionsFactory.InstanceHolder.INSTANCE;
    this.hostSslDecisions = !(hostSslDecisionsFactory instanceof qa.a_2) ? new qa.a_2<>(hostSslDecisionsFactory) : hostSslDecisionsFactory;
    Provider mediaRepositoryFactory = MediaRepositoryFactory.InstanceHolder.INSTANCE;
    this.mediaRepository = !(mediaRepositoryFactory instanceof qa.a_2) ? new qa.a_2<>(mediaRepositoryFactory) : mediaRepositoryFactory;
    this.storageHelper = new TripleDependencyFactory(contextProvider, userPreferences, logger, 1);

    Provider storageProviderFactory = new TripleDependencyFactory(applicationProvider, storageHelper, localeSettings, 0);
    this.storageProvider = !(storageProviderFactory instanceof qa.a_2) ? new qa.a_2<>(storageProviderFactory) : storageProviderFactory;
    // The SingleCheck wrapper is created per graph, so each graph keeps its own first value even
    // though the wrapped factory is the shared INSTANCE.
    this.hostProvider = SingleCheck.provider(HostProviderFactory.InstanceHolder.INSTANCE);
    // The lambda captures the constructor's application parameter. new TabStore(application) runs
    // only when the lambda is invoked.
    this.tabStore = new qa.a_2<>(() -> new TabStore(application));
    // The inner lambda reads the userPreferences field through this each time it is invoked, so it
    // returns the ad-block setting current at that call rather than one fixed at construction.
    this.abpBlocker = new qa.a_2<>(() -> new AbpBlocker(() -> userPreferences.get().getAdBlockEnabled()));
  }

  /**
   * Looks up the same default preferences as sharedPreferencesProvider, but straight from the
   * application field and without any provider.
   */
  public final SharedPreferences sharedPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
  }

}
