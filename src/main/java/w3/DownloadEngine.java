package w3;

import android.content.Context;

import com.fentevik.sbrowserlite.downloader.core.model.ChangeableParams;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.dao.DownloadDao;
import app.data.entity.DownloadPart;
import app.menu.ActionConsumer;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.OkHttpClient;
import prefs.SettingsRepositoryImpl;
import b4.DownloadRepositoryImpl;
import status.StatusCode;
import x3.DownloadStateEvent;

/**
 * Runs the downloads: at most the set number at once, the others wait in the queue for a slot.
 */
public class DownloadEngine {
    private static DownloadEngine instance;

    public final Context appContext;
    public final DownloadRepositoryImpl repository;
    public final SettingsRepositoryImpl preferences;
    public final Map<UUID, DownloadTask> activeDownloads = new ConcurrentHashMap<>();
    public final DownloadQueue pendingQueue = new DownloadQueue();
    public final List<EngineListener> listeners = new CopyOnWriteArrayList<>();
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final OkHttpClient client = new OkHttpClient();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Changes to downloads that wait until the download stops running. */
    public final Map<UUID, ChangeableParams> pendingParams = new ConcurrentHashMap<>();
    public final ActionConsumer stateConsumer = new ActionConsumer(this);

    public DownloadEngine(Context context) {
        appContext = context.getApplicationContext();
        repository = new DownloadRepositoryImpl(context);
        preferences = new SettingsRepositoryImpl(context);
    }

    /** The engine of the running application. */
    public static synchronized DownloadEngine getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new DownloadEngine(context);
        }
        return instance;
    }

    public DownloadDao dao() {
        return repository.database.downloadDao();
    }

    /** Stores a new download with its pieces and the request headers it is sent with, then runs it. */
    public void addDownload(DownloadInfo info, List<DownloadPart> parts) {
        dao().saveInfoAndParts(info, parts);
        runDownload(info.id);
    }

    /** Runs a stored download, or queues it while the limit is reached. */
    public synchronized void runDownload(UUID id) {
        if (activeDownloads.containsKey(id) || pendingQueue.pending.contains(id)) {
            return;
        }
        if (isDownloadLimitReached()) {
            pendingQueue.pending.add(id);
            setStatus(id, StatusCode.STATUS_PENDING);
        } else {
            startDownload(id);
        }
    }

    public synchronized void startDownload(UUID id) {
        DownloadTask task = new DownloadTask(this, id);
        activeDownloads.put(id, task);
        executor.execute(task);
    }

    /** A running download stops where it is; a queued one leaves the queue. */
    public synchronized void pauseDownload(UUID id) {
        DownloadTask task = activeDownloads.get(id);
        if (task != null) {
            task.pause();
        } else if (pendingQueue.pending.remove(id)) {
            setStatus(id, StatusCode.STATUS_PAUSED);
        }
    }

    /** A paused download runs again from where it stopped. */
    public void resumeDownload(UUID id) {
        runDownload(id);
    }

    private void setStatus(UUID id, int statusCode) {
        DownloadInfo info = dao().getInfoById(id);
        info.statusCode = statusCode;
        dao().updateInfo(info);
    }

    public boolean isDownloadLimitReached() {
        return activeDownloads.size() >= preferences.maxActiveDownloads();
    }

    public boolean isIdle() {
        return activeDownloads.isEmpty() && pendingQueue.pending.isEmpty();
    }

    /** A download stopped running: ActionConsumer kind 4 takes the event. */
    public synchronized void onStateChanged(DownloadStateEvent event) {
        stateConsumer.accept(event);
    }

    /** Writes the waiting changes into the stored download; the listeners then hear if the engine is idle. */
    public synchronized void applyParams(UUID id, ChangeableParams params, boolean checkIdle) {
        pendingParams.remove(id);
        DownloadInfo info = dao().getInfoById(id);
        if (info != null) {
            if (params.url != null) {
                info.url = params.url;
            }
            if (params.dirPath != null) {
                info.dirPath = params.dirPath;
            }
            if (params.fileName != null) {
                info.fileName = params.fileName;
            }
            dao().updateInfo(info);
        }
        if (checkIdle) {
            notifyIfIdle();
        }
    }

    public void notifyIfIdle() {
        if (isIdle()) {
            for (EngineListener listener : listeners) {
                listener.onIdle();
            }
        }
    }
}
