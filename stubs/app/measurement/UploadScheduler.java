// Stand-in for a Firebase Measurement piece: the uploader of queued bundles and its state; nothing is uploaded here, so no upload is scheduled or waiting.
package app.measurement;

import android.os.SystemClock;

import java.util.List;

public class UploadScheduler {
    public final MeasurementPrefs uploadPrefs = new MeasurementPrefs();
    public final MeasurementStore store;
    public final NetworkMonitor network;
    public List<Long> pendingRowIds;
    public List<Long> retainedRowIds;
    public long pendingUploadTime = -1L;
    public long disableUploadTime;
    public boolean uploading;
    private final Worker worker = new Worker();
    private final Clock clock = new Clock();
    private final MeasurementLog logger = new MeasurementLog();

    public UploadScheduler(MeasurementStore store, NetworkMonitor network) {
        this.store = store;
        this.network = network;
    }

    public static void requireInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public Worker getWorker() {
        return worker;
    }

    public void checkInitialized() {
    }

    public Clock clock() {
        return clock;
    }

    public MeasurementLog logger() {
        return logger;
    }

    public void scheduleUpload() {
    }

    public boolean hasPendingData() {
        return false;
    }

    public void upload() {
    }

    public void finishUpload() {
    }

    public static final class Worker {
        /** Measurement work runs on one worker thread; there is no other here to check against. */
        public void checkOnThread() {
        }
    }

    public static final class Clock {
        public long now() {
            return System.currentTimeMillis();
        }

        public long elapsed() {
            return SystemClock.elapsedRealtime();
        }
    }
}
