package app.ads;

import org.json.JSONObject;

/**
 * Receives a response either as plain text or as a JSON object.
 */
public interface ResponseListener {

    /**
     * Method to be called when a text response received.
     *
     * @param res response as {@link String}.
     */
    void onText(String res);

    /**
     * Method to be called when a JSON response received.
     *
     * @param res response as {@link JSONObject} instance.
     */
    void onJson(JSONObject res);

}
