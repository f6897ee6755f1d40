/*
 * Posts notifications for downloads, at most one per download id, each under a tag built from its
 * type and id. The constructor creates the low-importance channel they post to. startUpdate
 * subscribes to the database flow of all downloads and their pieces with an ActionConsumer on this
 * notifier, and stopUpdate drops that subscription. notificationTag picks the tag for a download's
 * state, notificationType reads the type back from it, and showNotification posts the notification
 * and records its tag and the time in notifications.
 */
package t3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.ArrayMap;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadPiece;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;
import com.fentevik.sbrowserlite.downloader.service.DownloadService;

import java.util.UUID;

import app.menu.ActionConsumer;
import b4.DownloadRepositoryImpl;
import io.reactivex.disposables.CompositeDisposable;
import status.StatusCode;

/**
 * Keeps one notification for each running or paused download, and one for each download that has
 * ended until it is seen. Types: 1 running, 2 paused, 3 ended.
 */
public class DownloadNotifier {
    public static final String CHANNEL_ID = "downloads";

    public final Context context;
    public final DownloadRepositoryImpl repository;
    public final NotificationManager notificationManager;
    /**
     * Keyed by download id, so each download has at most one entry; its stored tag tells
     * showNotification which old notification to cancel when the type changes.
     */
    public final ArrayMap<UUID, NotificationEntry> notifications = new ArrayMap<>();
    /**
     * Holds the database subscription so stopUpdate can end it; clear disposes it but keeps the
     * container usable, so startUpdate can subscribe again later.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public DownloadNotifier(Context context, DownloadRepositoryImpl repository) {
        this.context = context;
        this.repository = repository;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second one, so every new
        // notifier can make this call.
        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.download_notification_channel), NotificationManager.IMPORTANCE_LOW));
    }

    public void startUpdate() {
        disposables.add(repository.database.downloadDao().observeAllInfoAndPiecesFlow().subscribe(new ActionConsumer(this)));
    }

    public void stopUpdate() {
        disposables.clear();
    }

    /**
     * Null when the download needs no new notification: a hidden download (visibility 2: added
     * without notifications, or its end already shown) needs none.
     */
    public static String notificationTag(DownloadInfo info) {
        // The checks run in order, so visibility 2 overrides every status. For example, a finished
        // download with visibility 2 gets null, while with any other visibility it gets "3:" plus
        // its id. Active statuses other than running and paused, such as 190 pending or 195
        // waiting for network, also get null.
        if (info.visibility == 2) {
            return null;
        } else if (info.statusCode == StatusCode.STATUS_RUNNING) {
            return "1:" + info.id;
        } else if (info.statusCode == StatusCode.STATUS_PAUSED) {
            return "2:" + info.id;
        } else if (!StatusCode.isActiveStatus(info.statusCode)) {
            // Every status outside 100..199 counts as ended, so success (200) and failures such as
            // 490 or 495 both get type 3.
            return "3:" + info.id;
        }
        return null;
    }

    public static int notificationType(String tag) {
        // Reads the digit that notificationTag put first, so "2:…" gives 2; this only works on
        // tags built by that method.
        return tag.charAt(0) - '0';
    }

    /** No setting turns a type of notification off. */
    public boolean isTypeEnabled(int type) {
        return true;
    }

    public void showNotification(InfoAndPieces item, NotificationEntry entry, String tag, int type) {
        DownloadInfo info = item.info;
        // When a download changes type, say from running to paused, its tag changes from "1:id" to
        // "2:id". The old notification is then cancelled by its tag; without this, both would stay
        // on screen.
        if (entry != null && !entry.tag.equals(tag)) {
            notificationManager.cancel(entry.tag, 0);
        }
        Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID)
                .setContentTitle(info.fileName)
                .setSmallIcon(type == 3 ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_sys_download);
        if (type == 3) {
            boolean failed = StatusCode.isError(info.statusCode);
            builder.setContentText(context.getString(failed ? R.string.download_failed : R.string.download_finished)
                    + (failed && info.statusMsg != null ? ": " + info.statusMsg : ""))
                    .setAutoCancel(true);
        } else {
            long done = 0;
            long speed = 0;
            for (DownloadPiece piece : item.pieces) {
                done += info.getDownloadedBytes(piece);
                speed += piece.speed;
            }
            // Progress is a whole percent, and multiplying before dividing keeps it exact: 512 of
            // 2048 bytes gives 25. A total of 0 or less gives 0, and while running it also makes
            // the bar indeterminate.
            int percent = info.totalBytes > 0 ? (int) (done * 100 / info.totalBytes) : 0;
            boolean running = type == 1;
            String action = running ? DownloadService.ACTION_PAUSE : DownloadService.ACTION_RESUME;
            // The id's hash is the request code, so downloads get separate pending intents;
            // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing one instead of
            // keeping the old ones.
            Intent intent = new Intent(context, DownloadService.class).setAction(action).putExtra(DownloadService.EXTRA_ID, info.id.toString());
            PendingIntent pendingIntent = PendingIntent.getService(context, info.id.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // A running notification shows the summed speed of all pieces per second and cannot be
            // swiped away; a paused one shows the pause text and a resume action.
            builder.setContentText(context.getString(running ? R.string.download_running : R.string.pause)
                            + (running ? " " + android.text.format.Formatter.formatFileSize(context, speed) + "/s" : ""))
                    .setProgress(100, percent, running && info.totalBytes <= 0)
                    .setOngoing(running)
                    .addAction(new Notification.Action.Builder(null,
                            context.getString(running ? R.string.action_pause : R.string.action_resume), pendingIntent).build());
        }
        // The notification id is always 0, so the tag alone tells one download's notification from
        // another's.
        notificationManager.notify(tag, 0, builder.build());
        // Replaces any earlier entry for this download with the new tag and the current elapsed
        // time.
        notifications.put(info.id, new NotificationEntry(tag, SystemClock.elapsedRealtime()));
    }

    public static class NotificationEntry {
        public final String tag;
        public final long lastUpdateTime;

        public NotificationEntry(String tag, long lastUpdateTime) {
            this.tag = tag;
            this.lastUpdateTime = lastUpdateTime;
        }
    }
}
