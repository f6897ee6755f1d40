package com.fentevik.sbrowserlite;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.fentevik.sbrowserlite.downloader.ui.errorreport.ErrorReportActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import app.build.BuildInfo;
import app.build.BuildType;
import app.inject.AppGraph;
import app.inject.AppGraphImpl;
import app.inject.AppModule;
import app.inject.GraphMarker;
import app.reporting.ReportManager;
import crashreport.CrashReportConfig;
import crashreport.CrashReportDialogConfig;
import p2.AbpBlocker;

/**
 * The application: makes the object graph once, and gives the application context to code without
 * one. A crash is reported: the error report dialog asks for a comment, then the report goes out by
 * mail. The ad blocker's rules are read from the shipped rule file at start, off the main thread.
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

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ReportManager.init(this);
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AppGraphImpl graph = new AppGraphImpl(new AppModule(), this, new BuildInfo(debuggable ? BuildType.DEBUG : BuildType.RELEASE), new GraphMarker());
        appComponent = graph;
        // The rule file holds the blocking rules, then the exception rules, each set after its header.
        graph.ioExecutor.get().scheduleDirect(() -> {
            try (InputStream rules = getResources().openRawResource(R.raw.ad_block_rules)) {
                AbpBlocker blocker = graph.abpBlocker.get();
                blocker.loadRules(rules, false);
                blocker.loadRules(rules, true);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
