/*
 * One provider class serves three types, and the id fixed at construction picks which one. Every
 * get() call reads all five inner providers again and builds a new object, so nothing is cached
 * here.
 */
package app.api;

import dagger.internal.Provider;
import android.app.Application;
import android.content.res.Resources;

import app.auth.TokenStore;
import app.cache.UserPreferences;
import app.http.ApiHttpClient;
import app.log.AppLogger;
import app.transfer.DownloadClient;
import io.reactivex.Single;

/**
 * id 0 builds the ApiClient and 1 the DownloadClient from (application, http client, header
 * interceptor, user preferences, resources); any other id builds the ApiHttpClient from (user
 * preferences, OkHttpClient, token store, application, logger).
 */
public final class ApiClientFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    /**
     * Only 0 and 1 are matched. Every other value, negative ones included, falls to the
     * ApiHttpClient branch.
     */
    public final int id;

    public ApiClientFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0: return new ApiClient((Application) first.get(), (ApiHttpClient) second.get(), (HeaderInterceptor) third.get(), (UserPreferences) fourth.get(), (Resources) fifth.get());
            case 1: return new DownloadClient((Application) first.get(), (ApiHttpClient) second.get(), (HeaderInterceptor) third.get(), (UserPreferences) fourth.get(), (Resources) fifth.get());
            // Here the five providers fill other roles: first must supply UserPreferences, second
            // a Single, third a TokenStore, fourth the Application and fifth the AppLogger. A
            // factory wired for ids 0 or 1 would fail these casts with ClassCastException.
            default: return new ApiHttpClient((UserPreferences) first.get(), (Single) second.get(), (TokenStore) third.get(), (Application) fourth.get(), (AppLogger) fifth.get());
        }
    }
}
