// Stand-in for the Google Mobile Ads SDK's ad response: the request that was sent and what the ad server answered; no ad is fetched.
package app.ads;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdResponse {
    public final Request request;
    public final JSONObject signals;
    public final RequestResponse requestResponse;
    public String payload;

    public AdResponse(Request request, JSONObject signals, RequestResponse requestResponse) {
        this.request = request;
        this.signals = signals;
        this.requestResponse = requestResponse;
    }

    public static final class Request {
        public final String baseUrl;
        public final JSONObject flags;

        public Request(String baseUrl, JSONObject flags) {
            this.baseUrl = baseUrl;
            this.flags = flags;
        }
    }

    public static final class RequestResponse {
        public final String body;
        public final Map<String, List<String>> headers;
        public final int responseCode;
        public final long latency;

        public RequestResponse(String body, Map<String, List<String>> headers, int responseCode, long latency) {
            this.body = body;
            this.headers = headers;
            this.responseCode = responseCode;
            this.latency = latency;
        }
    }
}
