// Stand-in for OkHttp's Interceptor under a short name: intercept() hands the real chain to a().
package yc;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface w_2 extends Interceptor {
    c0_2 a(a_2 chain);

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            return a(new dd.g_2(chain)).response;
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    /** The interceptor chain. */
    interface a_2 {
    }
}
