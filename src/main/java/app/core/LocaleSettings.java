/*
 * Holds the LocaleHelper that CoreFactory's id 0 passes in.
 */
package app.core;

import app.locale.LocaleHelper;

public final class LocaleSettings {
    public final LocaleHelper localeHelper;

    public LocaleSettings(LocaleHelper localeHelper) {
        this.localeHelper = localeHelper;
    }
}
