/*
 * Gives one of three Android objects from a single application provider, chosen by id: 0 the
 * application context, 1 that context's default SharedPreferences, and any other id the
 * DownloadManager returned by e0.a_2.d_2.b. Nothing is cached, so each get() reads application and
 * repeats the lookup.
 */
package app.inject;

import dagger.internal.Provider;
import android.app.Application;
import android.app.DownloadManager;

import androidx.preference.PreferenceManager;

import java.util.Objects;

public final class AppServiceFactory implements Provider {
    public final int id;
    public final AppModule module;
    public final Provider<Application> application;

    /**
     * Every branch stores the same two fields, so id only changes behavior in get().
     */
    public AppServiceFactory(AppModule module, Provider application, int id) {
        this.id = id;
        switch (id) {
            case 0:
                this.module = module;
                this.application = application;
                break;
            case 1:
                this.module = module;
                this.application = application;
                break;
            default:
                this.module = module;
                this.application = application;
                break;
        }
    }

    @Override
    public Object get() {
        switch (id) {
            case 0: return application.get().getApplicationContext();
            case 1: return PreferenceManager.getDefaultSharedPreferences(application.get().getApplicationContext());
            default: {
                Object downloadManager = e0.a_2.d_2.b(application.get(), DownloadManager.class);
                // A null result throws NullPointerException here instead of reaching callers as
                // null.
                Objects.requireNonNull(downloadManager);
                return (DownloadManager) downloadManager;
            }
        }
    }
}
