package w;

import report.ErrorReportSender;

/**
 * Drops the error report: deletes its unapproved file, so nothing is sent.
 */
public final class DiscardReportTask implements Runnable {
    public final ErrorReportSender sender;

    public DiscardReportTask(ErrorReportSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        sender.getReportFile().delete();
    }
}
