// Stand-in for ACRA's entry point and error reporter: installed by the Application, it turns an uncaught exception into a report and hands it on.
package app.reporting;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.acra.config.ReportingAdministrator;

import app.ads.TaggedDelegate;
import app.browser.core.ExitingExceptionHandler;
import app.config.ReportConfig;
import app.data.CrashReportData;
import app.file.ReportLocator;
import app.report.ReportBuilder;
import td.InteractionExecutor;

public final class ReportManager implements Thread.UncaughtExceptionHandler {
    /** Log tag. */
    public static final String log = "ACRA";
    /** The installed reporter, null before init. */
    public static ReportManager instance;

    public final Context context;
    public final ReportConfig config;
    private final Thread.UncaughtExceptionHandler previous;

    private ReportManager(Context context, ReportConfig config, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.config = config;
        this.previous = previous;
    }

    /** Reads the configuration from the application's class and reports every uncaught exception from now on. */
    public static void init(Application application) {
        // Installs in every process, where ACRA's init does nothing in the process its report
        // sender runs in.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // An application created again replaces its earlier reporter instead of reporting twice.
        if (previous instanceof ReportManager) {
            previous = ((ReportManager) previous).previous;
        }
        instance = new ReportManager(application, new ReportConfig(application), previous);
        Thread.setDefaultUncaughtExceptionHandler(instance);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // No enabled check here, where ACRA hands the exception straight to the previous handler
        // when reporting is off.
        ReportBuilder builder = new ReportBuilder(throwable, thread);
        boolean kill = true;
        try {
            List<ReportingAdministrator> administrators = new ArrayList<>();
            // Makes every listed administrator without asking whether it is enabled, where ACRA's
            // plugin loader keeps only enabled ones.
            for (Class<? extends ReportingAdministrator> type : config.reportingAdministrators) {
                administrators.add(type.getConstructor().newInstance());
            }
            CrashReportData data = null;
            boolean collect = true;
            for (ReportingAdministrator administrator : administrators) {
                collect &= administrator.shouldStartCollecting(context, config, builder);
            }
            if (collect) {
                data = collect(builder);
                boolean send = true;
                for (ReportingAdministrator administrator : administrators) {
                    send &= administrator.shouldSendReport(context, config, data);
                }
                if (send) {
                    File report = new File(new ReportLocator(context).unapprovedFolder(),
                            System.currentTimeMillis() + ".stacktrace");
                    try (OutputStream out = new FileOutputStream(report)) {
                        out.write(data.toJSON().getBytes(StandardCharsets.UTF_8));
                    }
                    if (new InteractionExecutor(context, config).performInteractions(report)) {
                        scheduleReports(context, config, report);
                    }
                } else {
                    for (ReportingAdministrator administrator : administrators) {
                        administrator.notifyReportDropped(context, config);
                    }
                }
            }
            for (ReportingAdministrator administrator : administrators) {
                kill &= administrator.shouldKillApplication(context, config, builder, data);
            }
        } catch (Exception e) {
            Log.e(log, "Could not report the crash", e);
        }
        if (kill) {
            new ExitingExceptionHandler(previous).uncaughtException(thread, throwable);
        }
    }

    /**
     * Fills only five fields, where ACRA runs its configured collectors for many more report
     * fields.
     */
    private CrashReportData collect(ReportBuilder builder) {
        CrashReportData data = new CrashReportData();
        StringWriter trace = new StringWriter();
        builder.exception.printStackTrace(new PrintWriter(trace));
        data.put("STACK_TRACE", trace.toString());
        data.put("THREAD", builder.uncaughtExceptionThread.getName());
        data.put("PACKAGE_NAME", context.getPackageName());
        data.put("ANDROID_VERSION", Build.VERSION.RELEASE);
        data.put("PHONE_MODEL", Build.MODEL);
        return data;
    }

    /** Approves the report for sending, then has the configured senders send the approved reports. */
    public static void scheduleReports(Context context, ReportConfig config, File report) {
        new TaggedDelegate(context, config).approveReport(report, false);
    }
}
