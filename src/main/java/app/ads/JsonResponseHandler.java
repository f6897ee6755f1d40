/*
 * Adapts a ResponseListener to a result sink: text responses become ResponseError failures, and
 * JSON responses are parsed by the ResponseParser held in parser.b and delivered as results. The
 * listener is released after each response, whatever the outcome.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseHandler implements ResponseListener {

    /** Released after every response. */
    public final Releasable listener;

    public final com.google.android.gms.internal.ads.a1_2 parser;

    /** Receives the parsed result or the error. */
    public final com.google.android.gms.internal.ads.q1_2 sink;


    public JsonResponseHandler(com.google.android.gms.internal.ads.a1_2 parser, Releasable listener, com.google.android.gms.internal.ads.q1_2 sink) {
        this.parser = parser;
        this.listener = listener;
        this.sink = sink;
    }

    @Override
    public void onText(String res) {
        try {
            // Every text response, null or not, is reported as an error; non-null text is passed
            // into the ResponseError.
            if (res == null) {
                sink.c(new ResponseError());
            } else {
                sink.c(new ResponseError(res));
            }
        } catch (IllegalStateException e) {
            // Result already set. Intentionally do nothing.
        } finally {
            listener.release();
        }
    }

    @Override
    public void onJson(JSONObject res) {
        try {
            sink.a(((ResponseParser) parser.b).parse(res));
        } catch (IllegalStateException e) {
            // Result already set. Intentionally do nothing.
        } catch (JSONException e) {
            // A JSON parse failure goes to the sink as the error instead of a result.
            sink.c(e);
        } finally {
            listener.release();
        }
    }

}
