// Stand-in for the Google Mobile Ads SDK's service registry; only its JSON utilities are called.
package app.adservices;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdServices {
    public static final AdServices current = new AdServices();

    public final Utils utils = new Utils();

    public static final class Utils {
        /** Each header name with the array of its values. */
        public JSONObject headersToJson(Map<String, List<String>> headers) throws JSONException {
            JSONObject json = new JSONObject();
            if (headers != null) {
                for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                    if (header.getKey() != null) {
                        json.put(header.getKey(), new JSONArray(header.getValue()));
                    }
                }
            }
            return json;
        }
    }
}
