package app.usecase;

import app.api.ApiClient;
import ra.q_2;

public final class ApiService {
    public final ApiClient apiClient;
    public final q_2 ioScheduler;
    public final q_2 mainScheduler;

    public ApiService(ApiClient apiClient, q_2 ioScheduler, q_2 mainScheduler) {
        this.apiClient = apiClient;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }
}
