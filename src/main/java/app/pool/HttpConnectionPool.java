/*
 * Holds the application, user preferences, JSON parser and network monitor in public final fields,
 * each set once. HttpConnectionPoolFactory builds it from providers.
 */
package app.pool;

import android.app.Application;
import app.cache.UserPreferences;
import app.json.JsonParser;
import app.monitor.NetworkMonitor;

public final class HttpConnectionPool {
    public final Application application;
    public final UserPreferences userPreferences;
    public final JsonParser jsonParser;
    public final NetworkMonitor networkMonitor;

    /**
     * The arguments are stored as given, with no checks.
     */
    public HttpConnectionPool(Application application, UserPreferences userPreferences, JsonParser jsonParser, NetworkMonitor networkMonitor) {
        this.application = application;
        this.userPreferences = userPreferences;
        this.jsonParser = jsonParser;
        this.networkMonitor = networkMonitor;
    }
}
