package com.fentevik.sbrowserlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.PersistableBundle;
import android.widget.EditText;

import com.fentevik.sbrowserlite.downloader.ui.errorreport.ErrorReportActivity;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.acra.sender.JobSenderService;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.config.ConfigException;
import app.config.DialogConfigBuilder;
import app.config.MailConfigBuilder;
import app.config.ReportSenderFilter;
import app.reporting.ReportManager;
import app.sender.ReportSender;
import crashreport.CrashReportConfig;
import crashreport.CrashReportDialogConfig;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    /** What the reporter hands on to the handler that was installed before it. */
    private static final List<Throwable> handedOn = new CopyOnWriteArrayList<>();

    private Application app;
    private JobScheduler jobScheduler;

    /** Rejects every report. */
    public static class RejectAll implements ReportSenderFilter {
        @Override
        public boolean sendReports(List<? extends ReportSender> senders, List<SenderEntry> senderEntries) {
            return false;
        }
    }

    @CrashReportConfig
    @CrashReportDialogConfig
    public static class UnsetAddressAndText extends ContextWrapper {
        public UnsetAddressAndText(Context base) {
            super(base);
        }
    }

    @BeforeClass
    public static void recordHandedOnExceptions() {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));
    }

    @Before
    public void setUp() {
        handedOn.clear();
        app = RuntimeEnvironment.getApplication();
        jobScheduler = app.getSystemService(JobScheduler.class);
    }

    @Test
    public void uncaughtExceptionOpensTheReportDialogOnAReportWithItsStackTrace() throws Exception {
        IllegalStateException error = new IllegalStateException("page failed");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);

        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(ErrorReportActivity.class.getName(), dialog.getComponent().getClassName());
        String stackTrace = read((File) dialog.getSerializableExtra("REPORT_FILE")).getString("STACK_TRACE");
        assertTrue(stackTrace.startsWith("java.lang.IllegalStateException: page failed"));
        assertTrue(stackTrace.contains("uncaughtExceptionOpensTheReportDialogOnAReportWithItsStackTrace"));
        assertEquals(List.of(error), handedOn);
    }

    @Test
    public void cancelDropsTheReportAndOkMailsTheNextOneWithTheTypedComment() throws Exception {
        Intent intent = threadDies();
        File report = (File) intent.getSerializableExtra("REPORT_FILE");
        ErrorReportActivity activity = Robolectric.buildActivity(ErrorReportActivity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.error_report_text), shadowOf(dialog).getMessage().toString());
        ((EditText) dialog.findViewById(R.id.comment)).setText("never sent");
        press(dialog, AlertDialog.BUTTON_NEGATIVE);

        for (int i = 0; i < 3000 && report.exists(); i++) {
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        assertEquals(0, report.getParentFile().list().length);
        assertEquals(0, app.getDir("ACRA-approved", 0).list().length);
        assertTrue(jobScheduler.getAllPendingJobs().isEmpty());

        okReportDialog(threadDies(), "opened the downloads");
        JobInfo job = awaitJob();
        assertEquals(1, jobScheduler.getAllPendingJobs().size());
        assertEquals(JobSenderService.class.getName(), job.getService().getClassName());
        assertFalse(job.getExtras().getBoolean("onlySendSilentReports"));
        run(job);

        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("crash-reports@example.com", mail.getData().getSchemeSpecificPart());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("STACK_TRACE=java.lang.RuntimeException: crashed"));
        assertTrue(text.contains("USER_COMMENT=opened the downloads"));
        assertFalse(text.contains("never sent"));
        assertEquals(0, app.getDir("ACRA-approved", 0).list().length);
    }

    @Test
    public void reportsThatTheFilterRejectsAreNotSent() throws Exception {
        ReportManager.instance.config.senderFilter = RejectAll.class;
        okReportDialog(threadDies(), "");
        run(awaitJob());

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, app.getDir("ACRA-approved", 0).list().length);
    }

    @Test
    public void annotationsWithoutAddressOrDialogTextAreRejected() {
        Context context = new UnsetAddressAndText(app);
        assertEquals("One of mailTo must not be default",
                assertThrows(ConfigException.class, () -> new MailConfigBuilder(context).build()).getMessage());
        assertEquals("One of reportDialogClass, text must not be default",
                assertThrows(ConfigException.class, () -> new DialogConfigBuilder(context).build()).getMessage());
    }

    /** A thread of the app dies on an uncaught exception: returns the dialog that the reporter opens. */
    private Intent threadDies() throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw new RuntimeException("crashed");
        });
        thread.start();
        thread.join();
        return shadowOf(app).getNextStartedActivity();
    }

    private void okReportDialog(Intent intent, String comment) {
        Robolectric.buildActivity(ErrorReportActivity.class, intent).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.comment)).setText(comment);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog sends on its own thread: waits for the job that it schedules. */
    private JobInfo awaitJob() throws InterruptedException {
        for (int i = 0; i < 3000 && jobScheduler.getAllPendingJobs().isEmpty(); i++) {
            Thread.sleep(10);
        }
        return jobScheduler.getAllPendingJobs().get(0);
    }

    /** Runs the job as the system would, with its extras. */
    private static void run(JobInfo job) throws Exception {
        for (Constructor<?> constructor : JobParameters.class.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (!List.of(types).contains(PersistableBundle.class)) {
                continue;
            }
            Object[] arguments = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                arguments[i] = types[i] == PersistableBundle.class ? job.getExtras()
                        : types[i] == int.class ? 0 : types[i] == boolean.class ? false : null;
            }
            constructor.setAccessible(true);
            Robolectric.setupService(JobSenderService.class).onStartJob((JobParameters) constructor.newInstance(arguments));
            return;
        }
        throw new AssertionError("no JobParameters constructor takes extras");
    }

    private static JSONObject read(File report) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8));
    }
}
