package app.model;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

/**
 * The download details dialog's model: whether the download may be edited, its link part, what is
 * shown of it, and the calculations it has started, which end with it.
 */
public class DownloadViewModel extends ViewModel {
    public final ObservableBoolean canEdit = new ObservableBoolean();
    public final LinkInfoState linkInfoState = new LinkInfoState();
    public final DownloadDetailState detailState = new DownloadDetailState();
    public final ta.b_2 disposables = new ta.b_2();
}
