package app.http;

import android.app.Application;
import app.auth.TokenStore;
import app.cache.UserPreferences;
import app.log.AppLogger;
import ra.r_2;
import yc.y_2;

/** HTTP client of the API, over the shared OkHttpClient. */
public final class ApiHttpClient {
    public final UserPreferences userPreferences;
    public final r_2<y_2> client;
    public final TokenStore tokenStore;
    public final Application application;
    public final AppLogger logger;

    public ApiHttpClient(UserPreferences userPreferences, r_2<y_2> client, TokenStore tokenStore, Application application, AppLogger logger) {
        this.userPreferences = userPreferences;
        this.client = client;
        this.tokenStore = tokenStore;
        this.application = application;
        this.logger = logger;
    }
}
