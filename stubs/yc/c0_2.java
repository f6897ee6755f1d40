// Stand-in for OkHttp's Response and Response.Builder under short names.
package yc;

import okhttp3.Response;

/**
 * Wraps a real okhttp3 Response; a_2 edits a copy made through newBuilder.
 */
public final class c0_2 {
    public final Response response;

    public c0_2(Response response) {
        this.response = response;
    }

    public static final class a_2 {
        public final Response.Builder builder;

        public a_2(c0_2 response) {
            builder = response.response.newBuilder();
        }

        public a_2 d(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public c0_2 a() {
            return new c0_2(builder.build());
        }
    }
}
