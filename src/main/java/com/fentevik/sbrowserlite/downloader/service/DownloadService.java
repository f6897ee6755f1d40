/*
 * A started, unbound service tied to the download engine singleton. onCreate starts the notifier,
 * adds an idle listener to the engine, registers a preference listener and takes a partial wake
 * lock if the CPU setting asks for one. Each start intent may carry a pause or resume action for
 * the download whose UUID is in EXTRA_ID; after handling it, and whenever the engine reports idle,
 * the service stops itself if the engine is idle. onDestroy stops the notifier, removes the idle
 * listener, runs TaskRunnable with the preference listener and releases the wake lock.
 */
package com.fentevik.sbrowserlite.downloader.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import java.util.UUID;

import app.menu.ActionConsumer;
import t3.DownloadNotifier;
import w3.DownloadEngine;
import w3.EngineListener;

/**
 * Stays up while downloads run: it shows their notifications, takes their pause and resume
 * actions and keeps the CPU awake when the setting asks for it.
 */
public class DownloadService extends Service {
    public static final String ACTION_PAUSE = "com.fentevik.sbrowserlite.downloader.PAUSE";
    public static final String ACTION_RESUME = "com.fentevik.sbrowserlite.downloader.RESUME";
    public static final String EXTRA_ID = "id";

    public DownloadEngine engine;
    public DownloadNotifier notifier;
    public Object preferences;
    public PowerManager.WakeLock wakeLock;

    /** The stop runs later on the main thread, so it holds only if no download was resumed meanwhile. */
    public final EngineListener idleListener = () -> new Handler(Looper.getMainLooper()).post(() -> {
        if (engine.isIdle()) {
            stopSelf();
        }
    });

    /** ActionConsumer kind 5 follows the "keep the CPU awake" setting. */
    public final ActionConsumer preferenceConsumer = new ActionConsumer(this);

    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            (sharedPreferences, key) -> preferenceConsumer.accept(key);

    @Override
    public void onCreate() {
        super.onCreate();
        engine = DownloadEngine.getInstance(this);
        preferences = engine.preferences;
        notifier = new DownloadNotifier(this, engine.repository);
        notifier.startUpdate();
        engine.listeners.add(idleListener);
        engine.preferences.preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        updateWakeLock(engine.preferences.cpuDoNotSleep());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without an action, skips both branches and goes straight to the
        // idle check.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_PAUSE.equals(action)) {
            // The id extra must hold a UUID string; UUID.fromString throws an exception on a
            // missing or malformed value.
            engine.pauseDownload(UUID.fromString(intent.getStringExtra(EXTRA_ID)));
        } else if (ACTION_RESUME.equals(action)) {
            engine.resumeDownload(UUID.fromString(intent.getStringExtra(EXTRA_ID)));
        }
        if (engine.isIdle()) {
            stopSelf();
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until a new start command arrives.
        return START_NOT_STICKY;
    }

    public void updateWakeLock(boolean hold) {
        // At most one lock is held: a second true while holding, or a false while not holding,
        // does nothing, so acquire and release stay paired.
        if (hold && wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SBrowserLite:DownloadService");
            wakeLock.acquire();
        } else if (!hold && wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onDestroy() {
        notifier.stopUpdate();
        engine.listeners.remove(idleListener);
        new app.tasks.TaskRunnable(engine.preferences, preferenceListener).run();
        updateWakeLock(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
