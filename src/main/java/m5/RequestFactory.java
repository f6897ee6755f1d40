package m5;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** Makes the suggestion requests: the answer's charset and how long a cached answer may serve. */
public final class RequestFactory {
    public final yc.e_2 cacheControl;

    public RequestFactory(yc.e_2 cacheControl) {
        this.cacheControl = cacheControl;
    }

    public Request createRequest(HttpUrl url, String encoding) {
        return new Request.Builder().url(url).header("Accept-Charset", encoding).cacheControl(cacheControl.cacheControl).build();
    }
}
