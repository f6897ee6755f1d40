package app.inject;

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

import ra.q_2;
import ra.r_2;

import yc.y_2;

/**
 * Wires every provider in the constructor. Each factory captures the provider fields already
 * assigned, so a field read before its own assignment would be passed in as null. Keep the
 * statement order.
 */
public final class AppGraphImpl implements AppGraph {
  public final AppModule module;

  public final Application application;

  public final BuildInfo buildInfo;

  public rb.a_2<Application> applicationProvider;

  public rb.a_2<SharedPreferences> sharedPreferencesProvider;

  public rb.a_2<Context> contextProvider;

  public rb.a_2<TabletChecker> tabletChecker;

  public rb.a_2<UserPreferences> userPreferences;

  public rb.a_2<BookmarkRepository> bookmarkRepository;

  public rb.a_2<HistoryDatabase> historyDatabase;

  public rb.a_2<PrefsRepository> prefsRepository;

  public rb.a_2<r_2<y_2>> okHttpClient;

  public rb.a_2<yc.e_2> cacheControl;

  public rb.a_2<TokenStore> tokenStore;

  public rb.a_2<BuildInfo> buildInfoProvider;

  public rb.a_2<AppLogger> logger;

  public rb.a_2<ApiHttpClient> apiHttpClient;

  public rb.a_2<q_2> ioExecutor;

  public rb.a_2<q_2> backgroundExecutor;

  public rb.a_2<q_2> uiExecutor;

  public rb.a_2<HeaderInterceptor> headerInterceptor;

  public rb.a_2<Resources> resources;

  public rb.a_2<ApiClient> apiClient;

  public rb.a_2<ApiService> apiService;

  public rb.a_2<Analytics> analytics;

  public rb.a_2<DeviceInfo> deviceInfo;

  public rb.a_2<DeviceInfoCollector> deviceInfoCollector;

  public rb.a_2<RequestFactory> requestFactory;

  public rb.a_2<ResponseParser> responseParser;

  public rb.a_2<DownloadClient> downloadClient;

  public rb.a_2<DownloadService> downloadService;

  public rb.a_2<DownloadHandler> downloadHandler;

  public rb.a_2<NetworkMonitor> networkMonitor;

  public rb.a_2<NotificationHelper> notificationHelper;

  public rb.a_2<UpdateChecker> updateChecker;

  public rb.a_2<JsonParser> jsonParser;

  public rb.a_2<HttpConnectionPool> connectionPool;

  public rb.a_2<RetryPolicy> retryPolicy;

  public rb.a_2<DownloadManager> downloadManager;

  public rb.a_2<DownloadManagerChecker> downloadManagerChecker;

  public rb.a_2<ClipboardManager> clipboardManager;

  public rb.a_2<ClipboardHelper> clipboardHelper;

  public rb.a_2<LocaleHelper> localeHelper;

  public rb.a_2<LocaleSettings> localeSettings;

  public rb.a_2<ConnectivityManager> connectivityManager;

  public rb.a_2<NetworkStatus> networkStatus;

  public rb.a_2<q_2> poolExecutor;

  public rb.a_2<HostSslDecisions> hostSslDecisions;

  public rb.a_2<MediaRepository> mediaRepository;

  public rb.a_2<StorageHelper> storageHelper;

  public rb.a_2<StorageProvider> storageProvider;

  public rb.a_2<HostProvider> hostProvider;

  public rb.a_2<TabStore> tabStore;

  public rb.a_2<AbpBlocker> abpBlocker;

  public AppGraphImpl(AppModule module, Application application, BuildInfo buildInfo, GraphMarker marker) {
    this.module = module;
    this.application = application;
    this.buildInfo = buildInfo;

    // Fails with "instance cannot be null" before any provider exists; the application field
    // itself was already stored above.
    Objects.requireNonNull(application, "instance cannot be null");
    this.applicationProvider = new qa.b_2<>(application);
    this.sharedPreferencesProvider = new AppServiceFactory(module, applicationProvider, 1);

    this.contextProvider = new AppServiceFactory(module, applicationProvider, 0);
    // contextProvider must be assigned first because RepoFactory id 2 is built on it.
    this.tabletChecker = qa.c_2.a(new RepoFactory(contextProvider, 2));
    // Wrap in a double-checked provider unless it already is one
    rb.a_2 userPreferencesFactory = new DualDependencyFactory(sharedPreferencesProvider, tabletChecker, 2);
    // A freshly built factory is never a qa.a_2, so this test always wraps it. The same holds for
    // the similar lines below that build the factory with new.
    this.userPreferences = !(userPreferencesFactory instanceof qa.a_2) ? new qa.a_2<>(userPreferencesFactory) : userPreferencesFactory;
    rb.a_2 bookmarkRepositoryFactory = new RepoFactory(applicationProvider, 0);
    this.bookmarkRepository = !(bookmarkRepositoryFactory instanceof qa.a_2) ? new qa.a_2<>(bookmarkRepositoryFactory) : bookmarkRepositoryFactory;
    rb.a_2 historyDatabaseFactory = new RepoFactory(applicationProvider, 1);
    this.historyDatabase = !(historyDatabaseFactory instanceof qa.a_2) ? new qa.a_2<>(historyDatabaseFactory) : historyDatabaseFactory;


    this.prefsRepository = qa.c_2.a(new DualDependencyFactory(userPreferences, applicationProvider, 0));
    // ManagerFactory id 2 casts the value of applicationProvider to Application and hands module
    // to ClientSource.
    rb.a_2 okHttpClientFactory = new ManagerFactory(module, applicationProvider, 2);
    this.okHttpClient = !(okHttpClientFactory instanceof qa.a_2) ? new qa.a_2<>(okHttpClientFactory) : okHttpClientFactory;
    // SchedulerFactory id 3 yields the yc.e_2 with a one-day max age.
    rb.a_2 cacheControlFactory = new SchedulerFactory(module, 3);
    this.cacheControl = !(cacheControlFactory instanceof qa.a_2) ? new qa.a_2<>(cacheControlFactory) : cacheControlFactory;
    // ResourceFactory id 2 casts its second argument to yc.e_2, so it takes cacheControl, which
    // must already be assigned, instead of applicationProvider.
    rb.a_2 tokenStoreFactory = new ResourceFactory(module, cacheControl, 2);
    this.tokenStore = !(tokenStoreFactory instanceof qa.a_2) ? new qa.a_2<>(tokenStoreFactory) : tokenStoreFactory;
    // buildInfo is checked only here, after the earlier factories are built.
    Objects.requireNonNull(buildInfo, "instance cannot be null");
    this.buildInfoProvider = new qa.b_2<>(buildInfo);


    // Id 0 picks DebugLogger for DEBUG builds and ReleaseLogger otherwise.
    rb.a_2 loggerFactory = new ManagerFactory(module, buildInfoProvider, 0);
    this.logger = !(loggerFactory instanceof qa.a_2) ? new qa.a_2<>(loggerFactory) : loggerFactory;
    // Needs userPreferences, okHttpClient, tokenStore and logger, all assigned above.
    this.apiHttpClient = qa.c_2.a(new ApiClientFactory(userPreferences, okHttpClient, tokenStore, applicationProvider, logger, 2));
    rb.a_2 ioExecutorFactory = new SchedulerFactory(module, 0);
    this.ioExecutor = !(ioExecutorFactory instanceof qa.a_2) ? new qa.a_2<>(ioExecutorFactory) : ioExecutorFactory;
    rb.a_2 backgroundExecutorFactory = new SchedulerFactory(module, 1);
    this.backgroundExecutor = !(backgroundExecutorFactory instanceof qa.a_2) ? new qa.a_2<>(backgroundExecutorFactory) : backgroundExecutorFactory;

    rb.a_2 uiExecutorFactory = new SchedulerFactory(module, 2);
    this.uiExecutor = !(uiExecutorFactory instanceof qa.a_2) ? new qa.a_2<>(uiExecutorFactory) : uiExecutorFactory;
    // These are left unwrapped, like resources, deviceInfo, networkMonitor, downloadManager,
    // downloadManagerChecker, clipboardManager, connectivityManager and storageHelper, so each
    // get() runs the factory again. ExecutorFactory builds a new object each time.
    this.headerInterceptor = new ExecutorFactory(module, 1);
    this.resources = new ResourceFactory(module, applicationProvider, 0);
    // Takes the same inputs as downloadClient below; the last argument, 0 here and 1 there,
    // selects which client is built.
    this.apiClient = qa.c_2.a(new ApiClientFactory(applicationProvider, apiHttpClient, headerInterceptor, userPreferences, resources, 0));
    this.apiService = qa.c_2.a(new TripleDependencyFactory(apiClient, ioExecutor, uiExecutor, 9));


    rb.a_2 analyticsFactory = new DualDependencyFactory(applicationProvider, logger, 1);
    this.analytics = !(analyticsFactory instanceof qa.a_2) ? new qa.a_2<>(analyticsFactory) : analyticsFactory;
    this.deviceInfo = new ExecutorFactory(module, 0);
    this.deviceInfoCollector = qa.c_2.a(new DeviceInfoCollectorFactory(applicationProvider, bookmarkRepository, analytics, backgroundExecutor, ioExecutor, deviceInfo, userPreferences));
    this.requestFactory = qa.c_2.a(new TripleDependencyFactory(deviceInfoCollector, ioExecutor, uiExecutor, 3));


    // Depends on apiService and requestFactory, both built above.
    this.responseParser = qa.c_2.a(new TripleDependencyFactory(userPreferences, apiService, requestFactory, 6));
    this.downloadClient = qa.c_2.a(new ApiClientFactory(applicationProvider, apiHttpClient, headerInterceptor, userPreferences, resources, 1));
    this.downloadService = qa.c_2.a(new TripleDependencyFactory(downloadClient, ioExecutor, uiExecutor, 8));
    this.downloadHandler = qa.c_2.a(new TripleDependencyFactory(userPreferences, downloadService, requestFactory, 7));
    this.networkMonitor = new ExecutorFactory(module, 2);

    this.notificationHelper = qa.c_2.a(new TripleDependencyFactory(networkMonitor, applicationProvider, historyDatabase, 2));
    this.updateChecker = qa.c_2.a(new TripleDependencyFactory(notificationHelper, ioExecutor, uiExecutor, 5));
    rb.a_2 jsonParserFactory = new CoreFactory(applicationProvider, 2);
    this.jsonParser = !(jsonParserFactory instanceof qa.a_2) ? new qa.a_2<>(jsonParserFactory) : jsonParserFactory;


    this.connectionPool = qa.c_2.a(new HttpConnectionPoolFactory(applicationProvider, userPreferences, jsonParser, networkMonitor));
    this.retryPolicy = qa.c_2.a(new TripleDependencyFactory(connectionPool, ioExecutor, uiExecutor, 4));
    // Id 2 falls to the default branch of AppServiceFactory, the DownloadManager;
    // downloadManagerChecker consumes it next.
    this.downloadManager = new AppServiceFactory(module, applicationProvider, 2);
    this.downloadManagerChecker = new CoreFactory(downloadManager, 3);
    this.clipboardManager = new ManagerFactory(module, applicationProvider, 1);


    this.clipboardHelper = qa.c_2.a(new ClipboardHelperFactory(bookmarkRepository, jsonParser, historyDatabase, userPreferences, downloadManagerChecker, clipboardManager, backgroundExecutor, uiExecutor));
    rb.a_2 localeHelperFactory = new CoreFactory(applicationProvider, 1);
    this.localeHelper = !(localeHelperFactory instanceof qa.a_2) ? new qa.a_2<>(localeHelperFactory) : localeHelperFactory;
    rb.a_2 localeSettingsFactory = new CoreFactory(localeHelper, 0);
    this.localeSettings = !(localeSettingsFactory instanceof qa.a_2) ? new qa.a_2<>(localeSettingsFactory) : localeSettingsFactory;
    this.connectivityManager = new ResourceFactory(module, applicationProvider, 1);
    // The two-argument form fixes id 3, with connectivityManager first and the Application
    // provider second.
    this.networkStatus = qa.c_2.a(new ManagerFactory(connectivityManager, applicationProvider));

    // Id 3 is the ExecutorFactory thread pool.
    rb.a_2 poolExecutorFactory = new ExecutorFactory(module, 3);
    this.poolExecutor = !(poolExecutorFactory instanceof qa.a_2) ? new qa.a_2<>(poolExecutorFactory) : poolExecutorFactory;
    // These are shared holder instances, not new objects, so the instanceof test can skip wrapping
    // one that already is a qa.a_2.
    rb.a_2 hostSslDecisionsFactory = HostSslDecisionsFactory.InstanceHolder.INSTANCE;
    this.hostSslDecisions = !(hostSslDecisionsFactory instanceof qa.a_2) ? new qa.a_2<>(hostSslDecisionsFactory) : hostSslDecisionsFactory;
    rb.a_2 mediaRepositoryFactory = MediaRepositoryFactory.InstanceHolder.INSTANCE;
    this.mediaRepository = !(mediaRepositoryFactory instanceof qa.a_2) ? new qa.a_2<>(mediaRepositoryFactory) : mediaRepositoryFactory;
    // Must be assigned before storageProvider, which takes it as a dependency.
    this.storageHelper = new TripleDependencyFactory(contextProvider, userPreferences, logger, 1);

    rb.a_2 storageProviderFactory = new TripleDependencyFactory(applicationProvider, storageHelper, localeSettings, 0);
    this.storageProvider = !(storageProviderFactory instanceof qa.a_2) ? new qa.a_2<>(storageProviderFactory) : storageProviderFactory;
    this.hostProvider = qa.c_2.a(HostProviderFactory.InstanceHolder.INSTANCE);
    this.tabStore = new qa.a_2<>(() -> new TabStore(application));
    this.abpBlocker = new qa.a_2<>(() -> new AbpBlocker(() -> userPreferences.get().getAdBlockEnabled()));
  }

  /**
   * Looks the preferences up directly rather than through sharedPreferencesProvider. Both use the
   * default SharedPreferences of the application context.
   */
  public final SharedPreferences sharedPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
  }

}
