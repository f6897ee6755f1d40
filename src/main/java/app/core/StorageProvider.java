/*
 * Groups the Application with a StorageHelper and a LocaleSettings; TripleDependencyFactory's id 0
 * builds this bundle from three providers.
 */
package app.core;

import android.app.Application;

public final class StorageProvider {
    public final Application application;
    public final StorageHelper storageHelper;
    public final LocaleSettings localeSettings;

    public StorageProvider(Application application, StorageHelper storageHelper, LocaleSettings localeSettings) {
        this.application = application;
        this.storageHelper = storageHelper;
        this.localeSettings = localeSettings;
    }
}
