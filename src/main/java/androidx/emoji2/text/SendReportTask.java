package androidx.emoji2.text;

import report.ErrorReportSender;

/**
 * Sends the error report with the user's comment and e-mail address.
 */
public final class SendReportTask implements Runnable {
    public final ErrorReportSender sender;
    public final String comment;
    public final String userEmail;

    public SendReportTask(ErrorReportSender sender, String comment, String userEmail) {
        this.sender = sender;
        this.comment = comment;
        this.userEmail = userEmail;
    }

    @Override
    public void run() {
        sender.sendCrash(comment, userEmail);
    }
}
