package w3;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadPiece;

import android.net.ConnectivityManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.util.UUID;

import app.data.dao.DownloadDao;
import app.data.entity.DownloadPart;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import status.StatusCode;
import x3.DownloadStateEvent;

/**
 * Fetches one download over HTTP into its file, piece after piece, each from where it stopped.
 * Progress and speed are saved as they go; a failure is saved with its message.
 */
public class DownloadTask implements Runnable {
    public final DownloadEngine engine;
    public final UUID id;
    public volatile boolean paused;
    public volatile Call call;

    public DownloadTask(DownloadEngine engine, UUID id) {
        this.engine = engine;
        this.id = id;
    }

    /** Stops the download; a read that waits for the server ends at once. */
    public void pause() {
        paused = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public void run() {
        DownloadDao dao = engine.dao();
        DownloadInfo info = dao.getInfoById(id);
        DownloadStateEvent.State state = DownloadStateEvent.State.STOPPED;
        // A download deleted while it waited frees its slot at once.
        if (info == null) {
            engine.onStateChanged(new DownloadStateEvent(id, state));
            return;
        }
        info.statusMsg = null;
        try {
            // A Wi-Fi-only download waits while the network is metered.
            ConnectivityManager connectivity = engine.appContext.getSystemService(ConnectivityManager.class);
            if (info.unmeteredOnly && connectivity.isActiveNetworkMetered()) {
                info.statusCode = StatusCode.STATUS_WAITING_FOR_NETWORK;
                dao.updateInfo(info);
                while (!paused && connectivity.isActiveNetworkMetered()) {
                    sleep(1000);
                }
            }
            info.statusCode = StatusCode.STATUS_RUNNING;
            dao.updateInfo(info);
            File file = new File(info.dirPath, info.fileName);
            file.getParentFile().mkdirs();
            fetchPieces(dao, info, file);
            info.statusCode = paused ? StatusCode.STATUS_PAUSED : StatusCode.STATUS_SUCCESS;
        } catch (HttpStatusException e) {
            info.statusCode = e.code;
            info.statusMsg = e.getMessage();
        } catch (IOException e) {
            if (paused) {
                info.statusCode = StatusCode.STATUS_PAUSED;
            } else {
                info.statusCode = StatusCode.STATUS_HTTP_DATA_ERROR;
                info.statusMsg = e.toString();
            }
        }
        if (info.statusCode == StatusCode.STATUS_SUCCESS) {
            state = DownloadStateEvent.State.FINISHED;
        } else if (info.statusCode == StatusCode.STATUS_PAUSED) {
            state = DownloadStateEvent.State.PAUSED;
        }
        dao.updateInfo(info);
        engine.onStateChanged(new DownloadStateEvent(id, state));
    }

    /**
     * Fetches the pieces; a broken connection is tried again as many times as the download's retries.
     * A download that is not resumable fetches each piece again from its first byte.
     */
    private void fetchPieces(DownloadDao dao, DownloadInfo info, File file) throws IOException {
        for (int attempt = 0; ; attempt++) {
            try {
                for (DownloadPiece piece : dao.getPiecesById(id)) {
                    if (!info.resumable) {
                        piece.curBytes = info.getPieceStartPos(piece);
                    }
                    if (!paused) {
                        fetchPiece(dao, info, piece, file);
                    }
                }
                return;
            } catch (HttpStatusException e) {
                throw e;
            } catch (IOException e) {
                if (paused || attempt >= info.retries) {
                    throw e;
                }
            }
        }
    }

    private void fetchPiece(DownloadDao dao, DownloadInfo info, DownloadPiece piece, File file) throws IOException {
        // The end is exclusive; -1 when the size is unknown and the body is read to its end.
        long end = piece.size < 0 ? -1 : info.getPieceStartPos(piece) + piece.size;
        if (end >= 0 && piece.curBytes >= end) {
            return;
        }
        Request.Builder request = new Request.Builder().url(info.url);
        if (info.userAgent != null) {
            request.header("User-Agent", info.userAgent);
        }
        for (DownloadPart part : dao.getPartsById(id)) {
            request.header(part.name, part.value);
        }
        if (end > 0) {
            request.header("Range", "bytes=" + piece.curBytes + "-" + (end - 1));
        }
        call = engine.client.newCall(request.build());
        try (Response response = call.execute()) {
            int code = response.code();
            if (code != 200 && code != 206) {
                throw new HttpStatusException(code, (code + " " + response.message()).trim());
            }
            // A server that ignores the range sends the whole file again. A download added
            // without its size learns it here.
            if (code == 200) {
                piece.curBytes = 0;
                long length = response.body().contentLength();
                if (piece.size < 0 && length >= 0) {
                    piece.size = length;
                    info.totalBytes = length;
                    end = length;
                    dao.updateInfo(info);
                }
            }
            try (InputStream in = response.body().byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.seek(piece.curBytes);
                byte[] buffer = new byte[8192];
                long lastSave = 0;
                long unsaved = 0;
                int count;
                while (!paused && (count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    piece.curBytes += count;
                    // Under a speed limit each read is followed by the time it may take.
                    if (info.speedLimit > 0) {
                        sleep(count * 1000L / (info.speedLimit * 1024L));
                    }
                    unsaved += count;
                    long now = System.currentTimeMillis();
                    if (now - lastSave >= 500) {
                        piece.speed = lastSave == 0 ? 0 : unsaved * 1000 / (now - lastSave);
                        dao.updatePiece(piece);
                        lastSave = now;
                        unsaved = 0;
                    }
                }
            }
        } finally {
            piece.speed = 0;
            dao.updatePiece(piece);
        }
        if (!paused && end >= 0 && piece.curBytes < end) {
            throw new IOException("The server closed the connection at byte " + piece.curBytes);
        }
    }

    private static void sleep(long millis) throws InterruptedIOException {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
    }

    /** A reply whose HTTP status is not a success. */
    public static class HttpStatusException extends IOException {
        public final int code;

        public HttpStatusException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
