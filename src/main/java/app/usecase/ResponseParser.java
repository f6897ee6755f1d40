package app.usecase;

import app.cache.ImageCache;

public final class ResponseParser {
    public final ImageCache userPreferences;
    public final ApiService apiService;
    public final RequestFactory requestFactory;

    public ResponseParser(ImageCache userPreferences, ApiService apiService, RequestFactory requestFactory) {
        this.userPreferences = userPreferences;
        this.apiService = apiService;
        this.requestFactory = requestFactory;
    }
}
