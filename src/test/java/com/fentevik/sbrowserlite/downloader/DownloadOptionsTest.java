/*
 * Runs a real local HTTP server and drives the add-download form the way a page's download does,
 * then checks what the server received and what landed on disk. Each download test goes through
 * openForm, which turns a DownloadStartListener call into the form's started intent and waits for
 * the link check, and add, which presses the add button and looks up the new DownloadInfo in the
 * engine's database by URL. The server handler records each ranged request into a shared list that
 * the tests assert on. waitForStatus polls the database until a download reaches a given status.
 * setUp clears the database singleton before it fetches the engine.
 */
package com.fentevik.sbrowserlite.downloader;

import static com.fentevik.sbrowserlite.downloader.DownloadManagerTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;
import com.fentevik.sbrowserlite.downloader.core.storage.AppDatabase;
import com.fentevik.sbrowserlite.downloader.service.DownloadService;
import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddDownloadActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import app.download.DownloadStartListener;
import status.StatusCode;
import w3.DownloadEngine;

/**
 * The add-download form's options and folder list, from a page's download to the requests that reach
 * the server and the file that arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadOptionsTest {
    /**
     * 32768 bytes, filled from a fixed seed in setUp, so the served content is the same on each
     * run and downloaded files can be compared byte for byte; the last index is 32767, which is
     * why full requests read bytes=0-32767.
     */
    private final byte[] body = new byte[32 * 1024];
    /** The download's requests as "path range user-agent referer", the form's own check left out. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private Application app;
    private DownloadEngine engine;

    @Before
    public void setUp() throws IOException {
        new Random(2).nextBytes(body);
        // Port 0 lets the system pick a free port, and openForm reads it back from getAddress to
        // build the link.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Only the start of the range is used: bytes=1000-32767 gives from = 1000, and the
            // reply always runs to the end of the body.
            int from = range == null ? 0 : Integer.parseInt(range.substring("bytes=".length()).split("-")[0]);
            if (range != null) {
                requests.add(path + " " + range + " " + exchange.getRequestHeaders().getFirst("User-Agent")
                        + " " + exchange.getRequestHeaders().getFirst("Referer"));
            }
            // "/broken" ends a transfer from the start after 1000 bytes.
            int to = path.equals("/broken") && range != null && from == 0 ? 1000 : body.length;
            exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            // A full reply declares its exact length, so from = 1000 gives 31768 with status 206;
            // the cut /broken reply passes 0, which makes HttpServer use chunked encoding, so the
            // client gets a stream that ends after 1000 bytes with no announced length.
            exchange.sendResponseHeaders(range == null ? 200 : 206, to == body.length ? body.length - from : 0);
            // try-with-resources closes the body, which ends the exchange; a write error from a
            // client that has hung up is swallowed.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, from, to - from);
            } catch (IOException e) {
                // The client went away.
            }
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        // Each test starts as on a first start, with a new database.
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        engine = DownloadEngine.getInstance(app);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** A page's download opens the form, which checks the link. */
    private AddDownloadActivity openForm(String path) throws InterruptedException {
        // A plain Activity hosts the listener, and the form's intent is then read from what that
        // activity started.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The announced content length is the body's 32768 bytes.
        new DownloadStartListener(page).onDownloadStart("http://127.0.0.1:" + server.getAddress().getPort() + path,
                "Mozilla/5.0", "attachment", "application/octet-stream", body.length);
        // The listener starts the form for a result; that intent builds the real
        // AddDownloadActivity.
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        AddDownloadActivity form = Robolectric.buildActivity(AddDownloadActivity.class, intent).setup().get();
        // The link check finishes off the main thread, and linkInfo being set marks it done;
        // idling the looper afterwards delivers the UI updates posted with it.
        waitFor(() -> form.linkInfo != null);
        shadowOf(Looper.getMainLooper()).idle();
        // Puts downloads in app storage under options, so files stay inside the test's sandbox;
        // removeThePickedDownloadsRow replaces this folder by picking a row.
        form.binding.folderInput.setText(app.getExternalFilesDir("options").getPath());
        return form;
    }

    private DownloadInfo add(AddDownloadActivity form) throws InterruptedException {
        form.findViewById(R.id.add_button).performClick();
        // The form must finish before the database is read for the new row.
        waitFor(form::isFinishing);
        // Matches by URL, which differs per test even for /broken and /broken?again; get throws if
        // no row was stored, which fails the test.
        return engine.dao().getAllInfos().stream().filter(info -> info.url.equals(form.linkInfo.url)).findFirst().get();
    }

    /**
     * Re-reads the row by id on each poll instead of relying on the held DownloadInfo's status.
     */
    private void waitForStatus(DownloadInfo info, int statusCode) throws InterruptedException {
        waitFor(() -> engine.dao().getInfoById(info.id).statusCode == statusCode);
    }

    @Test
    public void theChosenUserAgentAndRefererAreSentTheDescriptionKeptAndNotifyOffPostsNothing() throws Exception {
        // Two stored agents; commit writes at once, so the form finds them when it opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putStringSet(app.getString(R.string.pref_key_user_agents), Set.of("Agent/1", "Agent/2")).commit();
        // Starts DownloadService, so any notification it posted would appear in the shadow
        // NotificationManager checked at the end.
        Robolectric.setupService(DownloadService.class);
        AddDownloadActivity form = openForm("/page.bin");
        // Set.of has no fixed iteration order, so the position of Agent/2 in the spinner is looked
        // up: 0 if it comes first, otherwise 1.
        int agent = form.binding.categorySpinner.getAdapter().getItem(0).equals("Agent/2") ? 0 : 1;
        form.binding.categorySpinner.setSelection(agent);
        // The text in limitInput reaches the server as Referer, and the text in fileNameInput is
        // kept as the description, as the assertions below show.
        form.binding.limitInput.setText("http://127.0.0.1/page");
        form.binding.fileNameInput.setText("Notes");
        form.binding.notifyCheck.setChecked(false);
        DownloadInfo info = add(form);
        waitForStatus(info, StatusCode.STATUS_SUCCESS);
        // A single ranged request means the download was never retried.
        assertEquals(List.of("/page.bin bytes=0-32767 Agent/2 http://127.0.0.1/page"), requests);
        assertEquals("Notes", engine.dao().getInfoById(info.id).description);
        // With notify unchecked, no notification exists under the tag 1:, 2: or 3: followed by the
        // download id, with id 0.
        for (String type : new String[]{"1:", "2:", "3:"}) {
            assertEquals(null, shadowOf(app.getSystemService(NotificationManager.class)).getNotification(type + info.id, 0));
        }
    }

    @Test
    public void anAgentAddedWithThePlusIsListedPickedAndSentAndAnEmptyOneAddsNothing() throws Exception {
        AddDownloadActivity form = openForm("/agent.bin");
        // The empty entry goes first, so a later count of 1 shows that it added nothing while
        // Agent/3 did.
        for (String agent : new String[]{"", "Agent/3"}) {
            form.binding.downloadButton.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((TextView) dialog.findViewById(R.id.text_input_dialog)).setText(agent);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // The agent may reach the adapter later, so the looper is idled on each poll until the
        // list has an entry.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return form.userAgents.getCount() > 0;
        });
        assertEquals(1, form.userAgents.getCount());
        // The newly added agent becomes the spinner's selection.
        assertEquals("Agent/3", form.binding.categorySpinner.getSelectedItem());
        DownloadInfo info = add(form);
        waitForStatus(info, StatusCode.STATUS_SUCCESS);
        // No referer was entered, so the header is absent and getFirst's null is logged as text.
        assertEquals(List.of("/agent.bin bytes=0-32767 Agent/3 null"), requests);
    }

    @Test
    public void aDownloadNotResumableStartsTheFileAgainAfterAPause() throws Exception {
        AddDownloadActivity form = openForm("/again.bin");
        // Not resumable and limited to 16, so the 32 KiB transfer lasts about two seconds, long
        // enough to pause part-way.
        form.binding.resumableCheck.setChecked(false);
        ((TextView) form.findViewById(R.id.speed_limit)).setText("16");
        DownloadInfo info = add(form);
        // Pausing only after the first piece has written bytes makes the request on resume a true
        // restart.
        waitFor(() -> engine.dao().getPiecesById(info.id).get(0).curBytes > 0);
        engine.pauseDownload(info.id);
        waitForStatus(info, StatusCode.STATUS_PAUSED);
        engine.resumeDownload(info.id);
        waitForStatus(info, StatusCode.STATUS_SUCCESS);
        // Both requests start at byte 0, although the second came after bytes had been written,
        // and the file still equals the body.
        assertEquals(2, requests.size());
        for (String request : requests) {
            assertTrue(request.startsWith("/again.bin bytes=0-32767 "));
        }
        assertArrayEquals(body, Files.readAllBytes(new File(info.dirPath, info.fileName).toPath()));
    }

    @Test
    public void aWifiOnlyDownloadWaitsWhileTheNetworkIsMeteredAndRunsWhenItIsNot() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // An active mobile connection, which the wifi-only download must not use.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        AddDownloadActivity form = openForm("/wifi.bin");
        form.binding.wifiOnlyCheck.setChecked(true);
        DownloadInfo info = add(form);
        waitForStatus(info, StatusCode.STATUS_WAITING_FOR_NETWORK);
        // After 1.5 s the status and the empty request list are checked again, so the download is
        // seen to stay put.
        Thread.sleep(1500);
        assertEquals(StatusCode.STATUS_WAITING_FOR_NETWORK, engine.dao().getInfoById(info.id).statusCode);
        assertTrue(requests.isEmpty());

        // Only the active network changes; the download is not resumed by hand.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        waitForStatus(info, StatusCode.STATUS_SUCCESS);
        assertEquals(1, requests.size());
    }

    @Test
    public void aSpeedLimitMakesTheTransferTakeAtLeastItsShareOfTime() throws Exception {
        AddDownloadActivity form = openForm("/limited.bin");
        ((TextView) form.findViewById(R.id.speed_limit)).setText("16");
        long start = System.nanoTime();
        DownloadInfo info = add(form);
        waitForStatus(info, StatusCode.STATUS_SUCCESS);
        // Time the body needs at 16 × 1024 bytes/s, in ns: 32768 / 16384 = 2 s = 2e9.
        double share = body.length / (16 * 1024.0) * 1e9;
        // Elapsed time must reach 95% of that, i.e. 1.9 s; the clock starts before add, so closing
        // the form counts too.
        assertTrue((System.nanoTime() - start) / share >= 0.95);
    }

    @Test
    public void aBrokenConnectionIsTriedAgainAsOftenAsTheRetriesSay() throws Exception {
        // With the form's default retries, the reply cut after 1000 bytes ends this download with
        // a data error.
        DownloadInfo failed = add(openForm("/broken"));
        waitForStatus(failed, StatusCode.STATUS_HTTP_DATA_ERROR);

        // The query keeps the URL apart from the first download so add finds the right row, while
        // the server still sees the path /broken and cuts the first try.
        AddDownloadActivity form = openForm("/broken?again");
        form.binding.retriesInput.setText("1");
        DownloadInfo info = add(form);
        waitForStatus(info, StatusCode.STATUS_SUCCESS);
        assertArrayEquals(body, Files.readAllBytes(new File(info.dirPath, info.fileName).toPath()));
        // The last request resumes at byte 1000, where the cut ended, and the server sends the
        // rest whole because from is not 0.
        assertTrue(requests.get(requests.size() - 1).startsWith("/broken bytes=1000-32767 "));
    }

    /** Opens the form, picks the Downloads row and removes it; the list then holds rows - 1 rows. */
    private AddDownloadActivity removeThePickedDownloadsRow(String path, int rows) throws InterruptedException {
        AddDownloadActivity form = openForm(path);
        // The rows sit inside the folder list's first child.
        ViewGroup list = (ViewGroup) ((ViewGroup) form.findViewById(R.id.folder_list)).getChildAt(0);
        waitFor(() -> list.getChildCount() == rows);
        View row = list.getChildAt(0);
        // Walks the rows until it finds one whose name ends in /Download; rows is the count to
        // wait for, not a bound on this loop.
        for (int i = 1; !((TextView) row.findViewById(R.id.folder_name)).getText().toString()
                .endsWith("/" + Environment.DIRECTORY_DOWNLOADS); i++) {
            row = list.getChildAt(i);
        }
        String downloads = ((TextView) row.findViewById(R.id.folder_name)).getText().toString();
        // Picking the row must check its radio button and copy its path into the folder field
        // before removing it.
        row.findViewById(R.id.folder_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) row.findViewById(R.id.folder_name)).isChecked());
        assertEquals(downloads, form.binding.folderInput.getText().toString());
        // Removing the picked row makes the form choose another folder, which the callers check.
        row.findViewById(R.id.remove_folder).performClick();
        waitFor(() -> list.getChildCount() == rows - 1);
        return form;
    }

    @Test
    public void removingThePickedFolderSelectsTheSavedOneAndTheDownloadLandsThere() throws Exception {
        // Stored as the folder picker answers it: a tree of the primary volume.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_key_save_downloads_in),
                "content://com.android.externalstorage.documents/tree/primary%3ADownload%2FHome").commit();
        File home = new File(Environment.getExternalStorageDirectory(), "Download/Home");
        // Two rows: the saved folder and Downloads.
        AddDownloadActivity form = removeThePickedDownloadsRow("/home.bin", 2);
        ViewGroup list = (ViewGroup) ((ViewGroup) form.findViewById(R.id.folder_list)).getChildAt(0);
        // After the removal the saved folder is the first row, shown as that path under external
        // storage.
        RadioButton saved = list.getChildAt(0).findViewById(R.id.folder_name);
        assertEquals(home.getPath(), saved.getText().toString());
        assertTrue(saved.isChecked());
        assertEquals(home.getPath(), form.binding.folderInput.getText().toString());

        DownloadInfo info = add(form);
        waitForStatus(info, StatusCode.STATUS_SUCCESS);
        // The file arrives in the saved folder under the link's name, home.bin.
        assertArrayEquals(body, Files.readAllBytes(new File(home, "home.bin").toPath()));
    }

    @Test
    public void withNoSavedFolderRemovingThePickedOneSavesInTheDefaultFolder() throws Exception {
        // With nothing saved, the Downloads row is the only one.
        AddDownloadActivity form = removeThePickedDownloadsRow("/default.bin", 1);
        // The fallback is the app's own external Downloads folder.
        File folder = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        assertEquals(folder.getPath(), form.binding.folderInput.getText().toString());

        DownloadInfo info = add(form);
        waitForStatus(info, StatusCode.STATUS_SUCCESS);
        assertArrayEquals(body, Files.readAllBytes(new File(folder, "default.bin").toPath()));
    }
}
