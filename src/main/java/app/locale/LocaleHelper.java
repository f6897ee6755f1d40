/*
 * Holds only the Application passed to its constructor, in a final field.
 */
package app.locale;

import android.app.Application;

public final class LocaleHelper {
    public final Application application;

    public LocaleHelper(Application application) {
        this.application = application;
    }
}
