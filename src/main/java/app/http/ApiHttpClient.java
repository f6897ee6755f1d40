/*
 * Holds user preferences, a y_2 wrapped in an RxJava Single, a token store, the application and a
 * logger as final fields set once by the constructor. A reader gets the y_2 by subscribing to the
 * Single, not directly.
 */
package app.http;

import android.app.Application;
import app.auth.TokenStore;
import app.cache.UserPreferences;
import app.log.AppLogger;
import io.reactivex.Single;
import yc.y_2;

/** HTTP client of the API, over the shared OkHttpClient. */
public final class ApiHttpClient {
    public final UserPreferences userPreferences;
    public final Single<y_2> client;
    public final TokenStore tokenStore;
    public final Application application;
    public final AppLogger logger;

    /**
     * Stores each argument as given, with no checks.
     */
    public ApiHttpClient(UserPreferences userPreferences, Single<y_2> client, TokenStore tokenStore, Application application, AppLogger logger) {
        this.userPreferences = userPreferences;
        this.client = client;
        this.tokenStore = tokenStore;
        this.application = application;
        this.logger = logger;
    }
}
