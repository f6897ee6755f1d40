package w;

import report.ErrorReportSender;

/**
 * Sends the error report without a comment.
 */
public final class MainScreenDelayTask implements Runnable {
    public final ErrorReportSender sender;

    public MainScreenDelayTask(ErrorReportSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        sender.sendCrash(null, null);
    }
}
