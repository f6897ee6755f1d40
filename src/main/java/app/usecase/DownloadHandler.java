/*
 * Groups user preferences, the download service and the request factory as final fields set at
 * construction; it has no methods of its own.
 */
package app.usecase;

import app.cache.UserPreferences;

public final class DownloadHandler {
    public final UserPreferences userPreferences;
    public final DownloadService downloadService;
    public final RequestFactory requestFactory;

    public DownloadHandler(UserPreferences userPreferences, DownloadService downloadService, RequestFactory requestFactory) {
        this.userPreferences = userPreferences;
        this.downloadService = downloadService;
        this.requestFactory = requestFactory;
    }
}
