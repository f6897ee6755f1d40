// Stand-in for ACRA's CrashReportData: a crash report's fields, kept as JSON.
package app.data;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReportData {
    private final JSONObject content;

    public CrashReportData() {
        content = new JSONObject();
    }

    public CrashReportData(String json) throws JSONException {
        content = new JSONObject(json);
    }

    /**
     * A null value removes the key here, as JSONObject.put does, where ACRA stores "N/A"; a
     * failing put throws rather than logs.
     */
    public void put(String key, String value) {
        try {
            content.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getString(String key) {
        return content.optString(key, null);
    }

    /** One KEY=value line a field. */
    public String toText() {
        StringBuilder text = new StringBuilder();
        for (Iterator<String> keys = content.keys(); keys.hasNext();) {
            String key = keys.next();
            text.append(key).append('=').append(content.optString(key)).append('\n');
        }
        return text.toString();
    }

    public String toJSON() {
        return content.toString();
    }
}
