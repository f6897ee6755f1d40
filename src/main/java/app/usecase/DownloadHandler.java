package app.usecase;

import app.cache.ImageCache;

public final class DownloadHandler {
    public final ImageCache userPreferences;
    public final DownloadService downloadService;
    public final RequestFactory requestFactory;

    public DownloadHandler(ImageCache userPreferences, DownloadService downloadService, RequestFactory requestFactory) {
        this.userPreferences = userPreferences;
        this.downloadService = downloadService;
        this.requestFactory = requestFactory;
    }
}
