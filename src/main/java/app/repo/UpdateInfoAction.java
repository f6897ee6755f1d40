/*
 * Saves the given download's info through the notifier's repository DAO when run as an Rx Action;
 * the info written is the object captured at construction.
 */
package app.repo;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;

import io.reactivex.functions.Action;
import t3.DownloadNotifier;

/** Writes the download's info back to the notifier's database. */
public final class UpdateInfoAction implements Action {
    private final DownloadNotifier notifier;
    private final DownloadInfo info;

    public UpdateInfoAction(DownloadNotifier notifier, DownloadInfo info) {
        this.notifier = notifier;
        this.info = info;
    }

    @Override
    public void run() {
        notifier.repository.database.downloadDao().updateInfo(info);
    }
}
