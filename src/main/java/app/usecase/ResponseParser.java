/*
 * Groups user preferences, the API service and the request factory as final fields set at
 * construction; it has no methods of its own.
 */
package app.usecase;

import app.cache.UserPreferences;

public final class ResponseParser {
    public final UserPreferences userPreferences;
    public final ApiService apiService;
    public final RequestFactory requestFactory;

    public ResponseParser(UserPreferences userPreferences, ApiService apiService, RequestFactory requestFactory) {
        this.userPreferences = userPreferences;
        this.apiService = apiService;
        this.requestFactory = requestFactory;
    }
}
