/*
 * Runs the app's download engine end to end against a local HttpServer that serves a fixed 200,000
 * byte body, with Range support, a path that answers 404 and a /slow path that stalls partway
 * while a latch stays shut. setUp starts the server and takes the engine from
 * DownloadEngine.getInstance. The tests add downloads directly or through AddDownloadActivity,
 * then poll with waitFor, which idles the main looper between checks, until the stored
 * DownloadInfo reaches a status. requests records the path and Range header of every request, so
 * the tests can assert how many requests were made and from which byte. Other tests cover the
 * settings screens, the folder picker, the service's notifications and wake lock, and the cleanup
 * done by the notifier.
 */
package com.fentevik.sbrowserlite.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadPiece;
import com.fentevik.sbrowserlite.downloader.service.DownloadService;
import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddDownloadActivity;
import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddInitParams;
import com.fentevik.sbrowserlite.downloader.ui.filemanager.FileManagerDialog;
import com.fentevik.sbrowserlite.downloader.ui.settings.PreferenceActivity;
import com.fentevik.sbrowserlite.downloader.ui.settings.PreferenceActivityConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.a_2;

import status.StatusCode;
import t3.DownloadNotifier;
import w3.DownloadEngine;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    /**
     * Filled in setUp from a seeded Random, so every run serves the same bytes; assertFileArrived
     * compares each saved file with it.
     */
    private final byte[] body = new byte[200_000];
    /** Requests as "path range", in the order they came. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /** A "/slow" reply stops after half of the body until this opens. */
    private final CountDownLatch gate = new CountDownLatch(1);
    private HttpServer server;
    private Application app;
    private DownloadEngine engine;
    private File folder;

    @Before
    public void setUp() throws IOException {
        new Random(1).nextBytes(body);
        // Port 0 lets the system choose a free port, and url() reads the chosen one back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Logged before any reply, 404s included, for example "/slow null" for a full request
            // or "/slow bytes=50000-199999" for a ranged one.
            requests.add(path + " " + range);
            if (path.equals("/missing")) {
                // A length of -1 sends no response body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            int from = 0;
            int to = body.length - 1;
            if (range != null) {
                // Only the "bytes=from-to" form with both bounds is handled; for example
                // bytes=0-66665 gives from 0 and to 66665, a 206 reply of 66,666 bytes.
                String[] bounds = range.substring("bytes=".length()).split("-");
                from = Integer.parseInt(bounds[0]);
                to = Integer.parseInt(bounds[1]);
            }
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            exchange.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                // While the gate is shut, /slow sends at most 50,000 bytes from the start of the
                // range (bytes 0 to 49,999 of a full request) and then blocks; once the gate is
                // open, and for any other path, half is to + 1 and the whole range goes out at
                // once.
                int half = path.equals("/slow") && gate.getCount() > 0 ? Math.min(to + 1, from + 50_000) : to + 1;
                out.write(body, from, half - from);
                out.flush();
                // half <= to means part of the range is still owed, so the handler waits on the
                // gate before sending the rest.
                if (half <= to) {
                    gate.await();
                    out.write(body, half, to + 1 - half);
                }
            } catch (InterruptedException | IOException e) {
                // The client went away.
            }
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        engine = DownloadEngine.getInstance(app);
        folder = app.getExternalFilesDir("test");
    }

    @After
    public void tearDown() {
        // Opened first, so no handler thread stays blocked on the gate after the test.
        gate.countDown();
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 3000 rounds with a 10 ms sleep each, about 30 seconds, idling the main looper
        // every round so callbacks posted to it run while the engine works on its own threads; the
        // final assertTrue fails the test if the condition never held.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private DownloadInfo info(UUID id) {
        // Reads the stored row each time, so callers see the engine's latest saved state rather
        // than the local object.
        return engine.dao().getInfoById(id);
    }

    private DownloadInfo add(String path, String name) {
        // A fresh random UUID keeps this download apart from those of earlier tests that used the
        // same engine.
        DownloadInfo info = new DownloadInfo(UUID.randomUUID(), url(path), folder.getPath(), name);
        engine.addDownload(info, null);
        return info;
    }

    private void assertFileArrived(DownloadInfo info) throws IOException {
        // Reads from the info's own dirPath and fileName, so passing a reloaded info checks a
        // moved file in its new place.
        assertArrayEquals(body, Files.readAllBytes(new File(info.dirPath, info.fileName).toPath()));
    }

    @Test
    public void addingALinkFetchesItsDataStoresTheDownloadAndTheFileArrives() throws Exception {
        AddInitParams params = new AddInitParams();
        params.url = url("/files/data.bin");
        Intent intent = new Intent(app, AddDownloadActivity.class).putExtra("init_params", params);
        AddDownloadActivity activity = Robolectric.buildActivity(AddDownloadActivity.class, intent).setup().get();
        // Link details arrive asynchronously, and linkInfo is set once they have come.
        waitFor(() -> activity.linkInfo != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("data.bin", activity.binding.nameInput.getText().toString());
        // 200,000 bytes shows as 200 kB, which means units of 1000: 200,000 / 1000 = 200.
        assertEquals("Size: 200 kB", activity.binding.retriesLabel.getText().toString());
        assertEquals("application/octet-stream", ((TextView) activity.findViewById(R.id.playidz)).getText().toString());
        activity.binding.folderInput.setText(folder.getPath());
        // The seek bar at 2 is expected to give three pieces, checked below.
        activity.binding.seekBar.setProgress(2);
        activity.findViewById(R.id.add_button).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The new id is not exposed by the activity, so the stored info is found by its URL.
        DownloadInfo info = engine.dao().getAllInfos().stream().filter(i -> i.url.equals(params.url)).findFirst().get();
        waitFor(() -> info(info.id).statusCode == StatusCode.STATUS_SUCCESS);
        assertEquals(body.length, info.totalBytes);
        List<DownloadPiece> pieces = engine.dao().getPiecesById(info.id);
        assertEquals(3, pieces.size());
        // The last piece's curBytes equals the whole body length, not its own 66,667 bytes, so
        // curBytes counts up to an end offset in the file.
        assertEquals(body.length, pieces.get(2).curBytes);
        assertFileArrived(info);
        // 200,000 split into three pieces gives a first piece of bytes 0 to 66,665.
        assertTrue(requests.contains("/files/data.bin bytes=0-66665"));
    }

    @Test
    public void anEmptyOrMalformedLinkIsRefused() {
        // Counting first lets the test show that nothing was stored, whatever earlier tests left
        // behind.
        int stored = engine.dao().getAllInfos().size();
        AddDownloadActivity activity = Robolectric.buildActivity(AddDownloadActivity.class).setup().get();
        activity.findViewById(R.id.add_button).performClick();
        assertEquals("Enter a link", activity.binding.urlInput.getError().toString());
        // An ftp link is refused before any request, so the server log stays empty.
        activity.binding.urlInput.setText("ftp://127.0.0.1/file");
        activity.findViewById(R.id.add_button).performClick();
        assertEquals("This is not an http or https link", activity.binding.urlInput.getError().toString());
        assertFalse(activity.isFinishing());
        assertEquals(stored, engine.dao().getAllInfos().size());
        assertTrue(requests.isEmpty());
    }

    @Test
    public void theFolderChosenInTheSettingsIsWhereDownloadsAreSaved() {
        // The stored tree URI, primary:Download/chosen once decoded, should show as the matching
        // path under external storage.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_key_save_downloads_in),
                "content://com.android.externalstorage.documents/tree/primary%3ADownload%2Fchosen").commit();
        AddDownloadActivity activity = Robolectric.buildActivity(AddDownloadActivity.class).setup().get();
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/chosen").getPath(),
                activity.binding.folderInput.getText().toString());
    }

    @Test
    public void theSaveFolderIsChosenInTheFileManager() {
        File root = new File(folder, "choose");
        assertTrue(new File(root, "music").mkdirs());
        AddDownloadActivity activity = Robolectric.buildActivity(AddDownloadActivity.class).setup().get();
        activity.binding.folderInput.setText(root.getPath());
        // The chooser button starts the file manager for result; that intent drives a real
        // FileManagerDialog, whose result is handed back by hand.
        activity.findViewById(R.id.folder_chooser_button).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        FileManagerDialog dialog = Robolectric.buildActivity(FileManagerDialog.class, picker).setup().get();
        ViewGroup list = dialog.binding.recyclerView;
        // The list starts with a parent entry, then each subfolder with a trailing slash.
        assertEquals("..", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("music/", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        // Opening the empty music folder leaves only the parent entry.
        assertEquals(1, list.getChildCount());
        dialog.binding.fab.performClick();
        assertTrue(dialog.isFinishing());
        // receiveResult delivers the dialog's result intent to the add screen as its activity
        // result.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new File(root, "music").getPath(), activity.binding.folderInput.getText().toString());
    }

    @Test
    public void withALimitOfOneTheSecondDownloadWaitsForTheFirst() throws Exception {
        // With a limit of 1 and /slow added first, the second download must queue until the first
        // ends.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_key_max_active_downloads), "1").commit();
        DownloadInfo first = add("/slow", "first.bin");
        DownloadInfo second = add("/second", "second.bin");
        waitFor(() -> info(first.id).statusCode == StatusCode.STATUS_RUNNING);
        assertEquals(StatusCode.STATUS_PENDING, info(second.id).statusCode);
        // pendingQueue.pending holds the ids waiting for a free slot.
        assertTrue(engine.pendingQueue.pending.contains(second.id));

        gate.countDown();
        waitFor(() -> info(second.id).statusCode == StatusCode.STATUS_SUCCESS);
        assertEquals(StatusCode.STATUS_SUCCESS, info(first.id).statusCode);
        // Exactly two full requests, in this order, show the second did not start early and that
        // neither download was split into ranges.
        assertEquals(List.of("/slow null", "/second null"), requests);
        assertFileArrived(second);
        // Waiting for idle keeps this test's work from running on into the next test on the same
        // engine.
        waitFor(engine::isIdle);
    }

    @Test
    public void pauseThenResumeContinuesWhereItStoppedAndGivesTheWholeFile() throws Exception {
        DownloadInfo info = add("/slow", "paused.bin");
        // Pausing only after some bytes are saved gives the resume an offset to continue from.
        waitFor(() -> engine.dao().getPiecesById(info.id).get(0).curBytes > 0);
        engine.pauseDownload(info.id);
        waitFor(() -> info(info.id).statusCode == StatusCode.STATUS_PAUSED);
        // Once idle the worker has stopped writing, so the piece's curBytes and the file length
        // are final.
        waitFor(engine::isIdle);
        long saved = engine.dao().getPiecesById(info.id).get(0).curBytes;
        // The saved count must equal the bytes on disk, since the resume continues from it.
        assertEquals(saved, new File(info.dirPath, info.fileName).length());

        gate.countDown();
        engine.resumeDownload(info.id);
        waitFor(() -> info(info.id).statusCode == StatusCode.STATUS_SUCCESS);
        // The resume asks only for the rest: if 50,000 bytes were saved, the second request is
        // bytes=50000-199999.
        assertEquals(List.of("/slow null", "/slow bytes=" + saved + "-199999"), requests);
        assertFileArrived(info);
    }

    @Test
    public void anEmptiedDownloadsAtOnceKeepsTheStoredNumberAndDownloadsStillRun() throws Exception {
        String key = app.getString(R.string.pref_key_max_active_downloads);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, "2").commit();
        Intent intent = new Intent(app, PreferenceActivity.class)
                .putExtra("config", new PreferenceActivityConfig("AdvancedSettingsFragment", "Advanced"));
        PreferenceActivity activity = Robolectric.buildActivity(PreferenceActivity.class, intent).setup().get();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) activity.getSupportFragmentManager().getFragments().get(0);
        // Clicking the preference opens its edit dialog in the fragment manager under the
        // preference dialog tag.
        page.findPreference(key).performClick();
        a_2 dialog = (a_2) activity.getSupportFragmentManager().I("androidx.preference.PreferenceFragment.DIALOG");
        EditText field = dialog.editText;
        // An empty entry is confirmed with OK; the stored value must stay 2 and the summary must
        // still show it.
        field.setText("");
        ((AlertDialog) dialog.dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(app).getString(key, null));
        assertEquals("2", page.findPreference(key).getSummary().toString());
        // A download added after the empty entry still runs to success with the limit that stays
        // in force.
        DownloadInfo info = add("/after-empty", "after-empty.bin");
        waitFor(() -> info(info.id).statusCode == StatusCode.STATUS_SUCCESS);
        assertFileArrived(info);
    }

    /** The intent of the button on the notification with this tag. */
    private static Intent action(NotificationManager manager, String tag) {
        // Reads the intent sent by the first action button of the notification posted with this
        // tag and id 0.
        return shadowOf(shadowOf(manager).getNotification(tag, 0).actions[0].actionIntent).getSavedIntent();
    }

    @Test
    public void pauseThenAnImmediateResumeFromTheNotificationFinishesTheFile() throws Exception {
        DownloadService service = Robolectric.setupService(DownloadService.class);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        DownloadInfo info = add("/slow", "resumed.bin");
        // The tags in these tests start with 1: for a running download, 2: for a paused one and 3:
        // for a finished one, followed by the id.
        waitFor(() -> shadowOf(manager).getNotification("1:" + info.id, 0) != null);
        CountDownLatch idle = new CountDownLatch(1);
        // The listener counts the latch down when the engine goes idle after the pause.
        engine.listeners.add(idle::countDown);
        // Sends the running notification's Pause action to the service as a start command.
        service.onStartCommand(action(manager, "1:" + info.id), 0, 2);
        // The main thread does not run until the resume: the stop that the idle engine posted waits.
        assertTrue(idle.await(30, TimeUnit.SECONDS));
        // The paused notification's action resumes before the looper idles, so the stop that runs
        // afterwards finds a download active and the service must not stop itself.
        service.onStartCommand(action(manager, "2:" + info.id), 0, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(service).isStoppedBySelf());

        gate.countDown();
        waitFor(() -> shadowOf(manager).getNotification("3:" + info.id, 0) != null);
        assertEquals("Download finished",
                shadowOf(manager).getNotification("3:" + info.id, 0).extras.getString(Notification.EXTRA_TEXT));
        assertFileArrived(info);
    }

    @Test
    public void aMissingFileStoresAFailedDownloadWithItsMessage() throws Exception {
        DownloadInfo info = add("/missing", "missing.bin");
        waitFor(() -> StatusCode.isError(info(info.id).statusCode));
        // A 404 reply is stored as statusCode 404, with the reason phrase in statusMsg.
        assertEquals(404, info(info.id).statusCode);
        assertEquals("404 Not Found", info(info.id).statusMsg);
    }

    @Test
    public void theServiceShowsARunningDownloadAndItsEnd() throws Exception {
        DownloadService service = Robolectric.setupService(DownloadService.class);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        DownloadInfo info = add("/slow", "shown.bin");
        waitFor(() -> shadowOf(manager).getNotification("1:" + info.id, 0) != null);
        Notification running = shadowOf(manager).getNotification("1:" + info.id, 0);
        // The running notification is titled with the file name, and its first action is Pause.
        assertEquals("shown.bin", running.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Pause", running.actions[0].title.toString());

        gate.countDown();
        waitFor(() -> shadowOf(manager).getNotification("3:" + info.id, 0) != null);
        // The running notification is removed once the finished one is posted.
        assertEquals(null, shadowOf(manager).getNotification("1:" + info.id, 0));
        assertEquals("Download finished",
                shadowOf(manager).getNotification("3:" + info.id, 0).extras.getString(Notification.EXTRA_TEXT));
        // With nothing left to run, the service stops itself.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aFinishedDownloadMovesToTheFolderSetForFinishedDownloads() throws Exception {
        File done = app.getExternalFilesDir("done");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_key_move_after_download_in), "file://" + done.getPath()).commit();
        DownloadInfo info = add("/moved", "moved.bin");
        // The stored row's dirPath changes to the target once the move is done.
        waitFor(() -> done.getPath().equals(info(info.id).dirPath));
        // The file is gone from the first folder, and the reloaded info points to the moved copy.
        assertFalse(new File(folder, "moved.bin").exists());
        assertFileArrived(info(info.id));
    }

    @Test
    public void theServiceKeepsTheCpuAwakeWhileTheSettingAsks() {
        DownloadService service = Robolectric.setupService(DownloadService.class);
        // No wake lock is held while the setting is off.
        assertEquals(null, service.wakeLock);
        String key = app.getString(R.string.pref_key_cpu_do_not_sleep);
        // The service watches the preference: a commit alone makes it take a wake lock, and
        // turning the setting off releases that same lock and clears the field.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, true).commit();
        assertTrue(service.wakeLock.isHeld());
        PowerManager.WakeLock held = service.wakeLock;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, false).commit();
        assertFalse(held.isHeld());
        assertEquals(null, service.wakeLock);
    }

    @Test
    public void downloadsDeletedTogetherLoseAllTheirNotifications() {
        // A separate notifier on the engine's repository, so the test controls when it starts and
        // stops.
        DownloadNotifier notifier = new DownloadNotifier(app, engine.repository);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Rows left by earlier tests are removed, so only the two paused infos below get
        // notifications.
        for (DownloadInfo earlier : engine.dao().getAllInfos()) {
            engine.dao().deleteInfo(earlier);
        }
        DownloadInfo[] infos = new DownloadInfo[2];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = new DownloadInfo(UUID.randomUUID(), url("/x"), folder.getPath(), "paused" + i + ".bin");
            // Stored as paused without ever running, so each gets a notification with the 2: tag.
            infos[i].statusCode = StatusCode.STATUS_PAUSED;
            engine.dao().saveInfoAndPieces(infos[i]);
        }
        // startUpdate posts notifications for the stored infos at once, with no looper idle
        // needed.
        notifier.startUpdate();
        for (DownloadInfo info : infos) {
            assertTrue(shadowOf(manager).getNotification("2:" + info.id, 0) != null);
        }
        // Both go while the notifier is stopped, so one pass finds both gone.
        notifier.stopUpdate();
        for (DownloadInfo info : infos) {
            engine.dao().deleteInfo(info);
        }
        notifier.startUpdate();
        for (DownloadInfo info : infos) {
            assertEquals(null, shadowOf(manager).getNotification("2:" + info.id, 0));
        }
        notifier.stopUpdate();
    }
}
