// Stand-in for ACRA's ReportLocator: the folders where reports wait for the user (unapproved) and for sending (approved).
package app.file;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ReportLocator {
    public final Context context;

    public ReportLocator(Context context) {
        this.context = context;
    }

    public File unapprovedFolder() {
        return context.getDir("ACRA-unapproved", Context.MODE_PRIVATE);
    }

    /** The approved reports, oldest first. */
    public File[] approvedReports() {
        File[] reports = context.getDir("ACRA-approved", Context.MODE_PRIVATE).listFiles();
        if (reports == null) {
            return new File[0];
        }
        // Sorts by file name, where ACRA orders approved reports by last-modified time.
        Arrays.sort(reports);
        return reports;
    }

    public static String read(File report) throws IOException {
        try (InputStream in = new FileInputStream(report)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1;) {
                out.write(buffer, 0, count);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
