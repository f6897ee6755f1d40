package app.model;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import com.fentevik.sbrowserlite.BrowserApp;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;

import java.io.File;

import io.reactivex.disposables.CompositeDisposable;

import util.DeviceUtils;

/**
 * The download details dialog's model: whether the download may be edited, its link part, what is
 * shown of it, and the calculations it has started, which end with it.
 */
public class DownloadViewModel extends ViewModel {
    public final ObservableBoolean canEdit = new ObservableBoolean();
    public final LinkInfoState linkInfoState = new LinkInfoState();
    public final DownloadDetailState detailState = new DownloadDetailState();
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** The size of the download's file on disk, as the details dialog shows it. */
    public String loadItems(boolean unused) {
        DownloadInfo info = detailState.downloadInfo;
        return DeviceUtils.formatFileSize(BrowserApp.getAppContext(), new File(info.dirPath, info.fileName).length());
    }
}
