package downloader.ui.callbacks;

import android.net.Uri;

import com.fentevik.sbrowserlite.BrowserApp;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadPiece;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;
import com.fentevik.sbrowserlite.downloader.ui.main.DownloadItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.data.dao.DownloadDao;
import app.downloader.filter.AcceptAllFilter;
import app.downloader.filter.CompositeFilter;
import app.downloader.filter.InfoFilter;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;
import status.StatusCode;
import w3.DownloadEngine;

/**
 * The download list's model: the stored downloads, kept by the drawer's category, status and date
 * filters and the search filter, in the chosen order; and the row actions that change them.
 */
public class DownloadFilterModel {
    public InfoFilter categoryFilter = AcceptAllFilter.INSTANCE;
    public InfoFilter statusFilter = AcceptAllFilter.INSTANCE;
    public InfoFilter dateAddedFilter = AcceptAllFilter.INSTANCE;
    public InfoFilter searchFilter = AcceptAllFilter.INSTANCE;
    public Comparator<InfoAndPieces> sorting;
    /** Filters the list again after one of the filters was replaced. */
    public final FilterSignal filterChanged = new FilterSignal();
    /** The rows to show, filtered and sorted. */
    public final FlowableProcessor<List<DownloadItem>> items = BehaviorProcessor.<List<DownloadItem>>create().toSerialized();
    public final DownloadDao dao;
    private List<InfoAndPieces> stored = Collections.emptyList();
    private final Disposable storedSubscription;

    public DownloadFilterModel(DownloadDao dao) {
        this.dao = dao;
        storedSubscription = dao.observeAllInfoAndPiecesFlow().subscribe(this::setStored);
    }

    public void applySorting(Comparator<InfoAndPieces> sorting, boolean force) {
        if (force || this.sorting != sorting) {
            this.sorting = sorting;
            refresh();
        }
    }

    private synchronized void setStored(List<InfoAndPieces> list) {
        stored = list;
        refresh();
    }

    private synchronized void refresh() {
        CompositeFilter filter = new CompositeFilter(this);
        List<DownloadItem> list = new ArrayList<>();
        for (InfoAndPieces info : stored) {
            if (filter.test(info)) {
                list.add(new DownloadItem(info));
            }
        }
        if (sorting != null) {
            list.sort(sorting);
        }
        items.onNext(list);
    }

    /** Pauses a download that runs or waits, and sets a paused one going again. */
    public void pauseResume(DownloadItem item) {
        if (StatusCode.isFinished(item.info.statusCode) || StatusCode.isError(item.info.statusCode)) {
            return;
        }
        boolean resume = StatusCode.isPaused(item.info.statusCode);
        item.info.statusCode = resume ? StatusCode.STATUS_PENDING : StatusCode.STATUS_PAUSED;
        for (DownloadPiece piece : item.pieces) {
            piece.speed = 0;
            dao.updatePiece(piece);
        }
        dao.updateInfo(item.info);
        // The engine stops the running transfer, or takes the download up again where it stopped.
        DownloadEngine engine = DownloadEngine.getInstance(BrowserApp.getAppContext());
        if (resume) {
            engine.resumeDownload(item.info.id);
        } else {
            engine.pauseDownload(item.info.id);
        }
    }

    /** Removes the downloads from the list, and with withFile their files too. */
    public void delete(List<DownloadItem> items, boolean withFile) {
        for (DownloadItem item : items) {
            dao.deleteInfo(item.info);
            if (withFile && item.info.dirPath != null) {
                new File(Uri.parse(item.info.dirPath).getPath(), item.info.fileName).delete();
            }
        }
    }

    public void clear() {
        storedSubscription.dispose();
    }

    /** filterChanged: each emit filters the stored downloads again. */
    public final class FilterSignal {
        public void emit(boolean changed) {
            if (changed) {
                refresh();
            }
        }
    }
}
