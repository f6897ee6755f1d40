package com.fentevik.sbrowserlite;

import android.app.Application;

import com.fentevik.sbrowserlite.downloader.ui.errorreport.ErrorReportActivity;

import app.reporting.ReportManager;
import crashreport.CrashReportConfig;
import crashreport.CrashReportDialogConfig;

/**
 * A crash is reported: the error report dialog asks for a comment, then the report goes out by mail.
 */
@CrashReportConfig(mailTo = "crash-reports@example.com")
@CrashReportDialogConfig(
        reportDialogClass = ErrorReportActivity.class,
        resTitle = R.string.error_report_title,
        resText = R.string.error_report_text,
        resCommentPrompt = R.string.error_report_comment_prompt)
public class BrowserApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ReportManager.init(this);
    }
}
