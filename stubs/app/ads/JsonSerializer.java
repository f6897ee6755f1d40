// Stand-in for the Google Mobile Ads SDK's JSON serializer of its objects.
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializer<T> {
    JSONObject serialize(T value) throws JSONException;
}
