/*
 * Holds the application, HTTP client, header interceptor, preferences and resources together as
 * public final fields set once; it has no behaviour of its own.
 */
package app.transfer;

import android.app.Application;
import android.content.res.Resources;
import app.api.HeaderInterceptor;
import app.cache.UserPreferences;
import app.http.ApiHttpClient;

/** The download client. */
public final class DownloadClient {
    public final Application application;
    public final ApiHttpClient httpClient;
    public final HeaderInterceptor headerInterceptor;
    public final UserPreferences userPreferences;
    public final Resources resources;

    /**
     * Each argument is stored as given, with no null checks.
     */
    public DownloadClient(Application application, ApiHttpClient httpClient, HeaderInterceptor headerInterceptor, UserPreferences userPreferences, Resources resources) {
        this.application = application;
        this.httpClient = httpClient;
        this.headerInterceptor = headerInterceptor;
        this.userPreferences = userPreferences;
        this.resources = resources;
    }
}
