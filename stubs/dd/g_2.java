// Stand-in for OkHttp's RealInterceptorChain under a short name: f is the request, b() proceeds.
package dd;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import yc.c0_2;
import yc.w_2;

public final class g_2 implements w_2.a_2 {
    public final Interceptor.Chain chain;
    public final Request f;

    public g_2(Interceptor.Chain chain) {
        this.chain = chain;
        this.f = chain.request();
    }

    public c0_2 b(Request request) {
        try {
            return new c0_2(chain.proceed(request));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
