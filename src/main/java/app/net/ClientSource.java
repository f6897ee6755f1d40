package app.net;

import android.app.Application;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.inject.AppModule;
import app.inject.CacheControlInterceptor;
import yc.y_2;

/**
 * Makes the suggestions OkHttpClient: a 1 MiB cache in cacheDir/suggestion_responses, and a network
 * interceptor that lets responses be cached for a day.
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
        y_2.a_2 builder = new y_2.a_2();
        builder.k = new yc.d_2(new File(application.getCacheDir(), "suggestion_responses"), 1024L * 1024L);
        builder.d.add(new CacheControlInterceptor(TimeUnit.DAYS.toSeconds(1L)));
        return new y_2(builder);
    }
}
