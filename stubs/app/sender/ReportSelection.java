// Stand-in for the report in a ReportSenderFilter.SenderEntry (an ACRA internal): the pending report file a sender would send.
package app.sender;

import java.io.File;

public final class ReportSelection {
    public final File reportFile;

    public ReportSelection(File reportFile) {
        this.reportFile = reportFile;
    }
}
