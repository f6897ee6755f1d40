/*
 * Pairs an API client with an io scheduler and a main scheduler, all set once at construction; it
 * holds no logic.
 */
package app.usecase;

import app.api.ApiClient;
import io.reactivex.Scheduler;

public final class ApiService {
    public final ApiClient apiClient;
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;

    public ApiService(ApiClient apiClient, Scheduler ioScheduler, Scheduler mainScheduler) {
        this.apiClient = apiClient;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }
}
