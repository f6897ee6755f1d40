package com.fentevik.sbrowserlite;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.build.BuildInfo;
import app.build.BuildType;
import app.inject.AppGraph;
import app.inject.AppGraphImpl;
import app.inject.AppModule;
import app.inject.GraphMarker;

/** The application: makes the object graph once, and gives the application context to code without one. */
public class BrowserApp extends Application {
    private static BrowserApp instance;

    public AppGraph appComponent;

    public static Context b() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return b();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        appComponent = new AppGraphImpl(new AppModule(), this, new BuildInfo(debuggable ? BuildType.DEBUG : BuildType.RELEASE), new GraphMarker());
    }
}
