/*
 * Holds only the Application passed to its constructor, in a final field.
 */
package app.json;

import android.app.Application;

public final class JsonParser {
    public final Application application;

    public JsonParser(Application application) {
        this.application = application;
    }
}
