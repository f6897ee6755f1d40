// Stand-in for Volley's Response (renamed package app.volley): a parsed result or the error that stood in its way.
package app.volley;

public class Response<T> {
    public final T result;
    public final Exception error;

    private Response(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static <T> Response<T> success(T result) {
        return new Response<>(result, null);
    }

    public static <T> Response<T> error(Exception error) {
        return new Response<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
