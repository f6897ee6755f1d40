// Stand-in for a Google Mobile Ads SDK internal: turns the JS engine's JSON answer into a result.
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseParser {
    Object parse(JSONObject json) throws JSONException;
}
