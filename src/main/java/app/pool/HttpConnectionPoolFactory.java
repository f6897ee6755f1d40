package app.pool;

import android.app.Application;

import app.cache.UserPreferences;
import app.json.JsonParser;
import app.monitor.NetworkMonitor;

public final class HttpConnectionPoolFactory implements rb.a_2<HttpConnectionPool> {
    public final rb.a_2<Application> application;
    public final rb.a_2<UserPreferences> userPreferences;
    public final rb.a_2<JsonParser> jsonParser;
    public final rb.a_2<NetworkMonitor> networkMonitor;

    public HttpConnectionPoolFactory(rb.a_2<Application> application, rb.a_2<UserPreferences> userPreferences, rb.a_2<JsonParser> jsonParser, rb.a_2<NetworkMonitor> networkMonitor) {
        this.application = application;
        this.userPreferences = userPreferences;
        this.jsonParser = jsonParser;
        this.networkMonitor = networkMonitor;
    }

    @Override
    public HttpConnectionPool get() {
        return new HttpConnectionPool(application.get(), userPreferences.get(), jsonParser.get(), networkMonitor.get());
    }
}
