/*
 * Builds a new HttpConnectionPool on every get call. Each dependency is taken from its own
 * provider at that moment, not when the factory is constructed.
 */
package app.pool;

import dagger.internal.Provider;
import android.app.Application;

import app.cache.UserPreferences;
import app.json.JsonParser;
import app.monitor.NetworkMonitor;

public final class HttpConnectionPoolFactory implements Provider<HttpConnectionPool> {
    public final Provider<Application> application;
    public final Provider<UserPreferences> userPreferences;
    public final Provider<JsonParser> jsonParser;
    public final Provider<NetworkMonitor> networkMonitor;

    public HttpConnectionPoolFactory(Provider<Application> application, Provider<UserPreferences> userPreferences, Provider<JsonParser> jsonParser, Provider<NetworkMonitor> networkMonitor) {
        this.application = application;
        this.userPreferences = userPreferences;
        this.jsonParser = jsonParser;
        this.networkMonitor = networkMonitor;
    }

    @Override
    public HttpConnectionPool get() {
        // The providers are asked in constructor order, starting with application. Whether two
        // pools share a dependency depends only on what each provider returns.
        return new HttpConnectionPool(application.get(), userPreferences.get(), jsonParser.get(), networkMonitor.get());
    }
}
