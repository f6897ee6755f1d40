// Stand-in for OkHttpClient and its Builder under short names: builds a real okhttp3.OkHttpClient.
package yc;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public final class y_2 {
    public final OkHttpClient client;

    public y_2(a_2 builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder();
        if (builder.k != null) real.cache(builder.k.cache);
        for (w_2 interceptor : builder.d) real.addNetworkInterceptor(interceptor);
        client = real.build();
    }

    public static final class a_2 {
        /** The response cache. */
        public d_2 k;
        /** The network interceptors. */
        public final List<w_2> d = new ArrayList<>();
    }
}
