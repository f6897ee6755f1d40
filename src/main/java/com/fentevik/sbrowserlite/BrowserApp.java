package com.fentevik.sbrowserlite;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.fentevik.sbrowserlite.downloader.ui.errorreport.ErrorReportActivity;

import app.build.BuildInfo;
import app.build.BuildType;
import app.inject.AppGraph;
import app.inject.AppGraphImpl;
import app.inject.AppModule;
import app.inject.GraphMarker;
import app.reporting.ReportManager;
import crashreport.CrashReportConfig;
import crashreport.CrashReportDialogConfig;

/**
 * The application: makes the object graph once, and gives the application context to code without
 * one. A crash is reported: the error report dialog asks for a comment, then the report goes out by
 * mail.
 */
@CrashReportConfig(mailTo = "crash-reports@example.com")
@CrashReportDialogConfig(
        reportDialogClass = ErrorReportActivity.class,
        resTitle = R.string.error_report_title,
        resText = R.string.error_report_text,
        resCommentPrompt = R.string.error_report_comment_prompt)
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
        ReportManager.init(this);
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        appComponent = new AppGraphImpl(new AppModule(), this, new BuildInfo(debuggable ? BuildType.DEBUG : BuildType.RELEASE), new GraphMarker());
    }
}
