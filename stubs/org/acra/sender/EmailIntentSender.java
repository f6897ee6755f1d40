// Stand-in for ACRA's EmailIntentSender: hands each approved report to the user's mail app, addressed as CrashReportConfig says.
package org.acra.sender;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;

import app.config.MailConfig;
import app.data.CrashReportData;
import app.file.ReportLocator;
import app.reporting.ReportManager;
import app.sender.ReportSender;

public final class EmailIntentSender implements ReportSender {
    private final Context context;
    private final MailConfig mail;

    public EmailIntentSender(Context context, MailConfig mail) {
        this.context = context;
        this.mail = mail;
    }

    @Override
    public void sendReports(boolean onlySendSilentReports) {
        for (File report : new ReportLocator(context).approvedReports()) {
            CrashReportData data;
            try {
                data = new CrashReportData(ReportLocator.read(report));
            } catch (IOException | JSONException e) {
                Log.e(ReportManager.log, "Could not read report " + report, e);
                continue;
            }
            String subject = mail.getSubject().isEmpty() ? context.getPackageName() + " Crash Report" : mail.getSubject();
            String body = mail.getBody().isEmpty() ? data.toText() : mail.getBody() + "\n\n" + data.toText();
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mail.getMailTo(), null));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {mail.getMailTo()});
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
