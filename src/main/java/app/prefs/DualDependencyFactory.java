/*
 * One provider class serves three bindings. The id fixed at construction picks what get builds,
 * and first and second supply its two constructor arguments in that order.
 */
package app.prefs;

import dagger.internal.Provider;
import android.app.Application;
import android.content.SharedPreferences;

import app.analytics.Analytics;
import app.build.TabletChecker;
import app.cache.UserPreferences;
import app.log.AppLogger;

/** id 0 builds the PrefsRepository, 1 the Analytics, any other id the user preferences. */
public final class DualDependencyFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final int id;

    /**
     * The caller must match the providers to the id. For id 0, first gives UserPreferences and
     * second Application. For 1, first gives Application and second AppLogger. Otherwise, first
     * gives SharedPreferences and second TabletChecker. A mismatch fails with ClassCastException
     * in get.
     */
    public DualDependencyFactory(Provider first, Provider second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0: return new PrefsRepository((UserPreferences) first.get(), (Application) second.get());
            case 1: return new Analytics((Application) first.get(), (AppLogger) second.get());
            default: return new UserPreferences((SharedPreferences) first.get(), (TabletChecker) second.get());
        }
    }
}
