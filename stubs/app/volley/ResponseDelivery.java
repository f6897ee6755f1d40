// Stand-in for Volley's ResponseDelivery interface (renamed package app.volley): hands a request's response or error back to it.
package app.volley;

public interface ResponseDelivery {
    void postResponse(Request<?> request, Response<?> response);

    void postError(Request<?> request, Exception error);
}
