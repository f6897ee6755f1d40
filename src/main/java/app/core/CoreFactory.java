/*
 * One provider class serves four bindings: the id fixed at construction picks the product, and
 * get() casts the single dependency to the type that product takes. Pairing an id with the wrong
 * dependency therefore compiles but fails with ClassCastException when get() runs.
 */
package app.core;

import dagger.internal.Provider;
import android.app.Application;
import android.app.DownloadManager;

import app.download.DownloadManagerChecker;
import app.json.JsonParser;
import app.locale.LocaleHelper;

/** id 0 builds the LocaleSettings, 1 the LocaleHelper, 2 the JsonParser, any other id the DownloadManagerChecker. */
public final class CoreFactory implements Provider {
    public final Provider dependency;
    public final int id;

    public CoreFactory(Provider dependency, int id) {
        this.dependency = dependency;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0: return new LocaleSettings((LocaleHelper) dependency.get());
            case 1: return new LocaleHelper((Application) dependency.get());
            case 2: return new JsonParser((Application) dependency.get());
            default: return new DownloadManagerChecker((DownloadManager) dependency.get());
        }
    }
}
