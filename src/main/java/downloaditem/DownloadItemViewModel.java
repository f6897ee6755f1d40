package downloaditem;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

/**
 * The add-download form's model: the download's options, whether the extra options are shown, and
 * the most the speed bar goes to.
 */
public class DownloadItemViewModel extends ViewModel {
    public final DownloadItemState state = new DownloadItemState();
    public final ObservableBoolean showExpandOptions = new ObservableBoolean();
    public final ObservableInt speedMax = new ObservableInt();
}
