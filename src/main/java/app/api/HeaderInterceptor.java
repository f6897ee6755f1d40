package app.api;

/** Adds the API request headers. */
public interface HeaderInterceptor {
}
