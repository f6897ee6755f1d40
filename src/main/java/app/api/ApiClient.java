/*
 * Only stores the five dependencies it is given, as public final fields, with no behaviour of its
 * own. ApiClientFactory builds it with id 0, passing its five providers in this constructor's
 * order.
 */
package app.api;

import android.app.Application;
import android.content.res.Resources;
import app.cache.UserPreferences;
import app.http.ApiHttpClient;

/** The API client. */
public final class ApiClient {
    public final Application application;
    public final ApiHttpClient httpClient;
    public final HeaderInterceptor headerInterceptor;
    public final UserPreferences userPreferences;
    public final Resources resources;

    public ApiClient(Application application, ApiHttpClient httpClient, HeaderInterceptor headerInterceptor, UserPreferences userPreferences, Resources resources) {
        this.application = application;
        this.httpClient = httpClient;
        this.headerInterceptor = headerInterceptor;
        this.userPreferences = userPreferences;
        this.resources = resources;
    }
}
