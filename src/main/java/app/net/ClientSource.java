package app.net;

import android.app.Application;

import java.util.concurrent.Callable;

import app.browser2.DataCallable;
import app.inject.AppModule;
import yc.y_2;

/**
 * Makes the suggestions OkHttpClient, as DataCallable kind 3 builds it: a 1 MiB cache in
 * cacheDir/suggestion_responses, and a network interceptor that lets responses be cached for a day.
 */
public final class ClientSource implements Callable<y_2> {
    public final Application application;
    public final AppModule module;

    public ClientSource(Application application, AppModule module) {
        this.application = application;
        this.module = module;
    }

    @Override
    public y_2 call() {
        return (y_2) new DataCallable(application, module).call();
    }
}
