package downloaditem;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import eventbus.EventBusHolder;

/**
 * The add-download form's model: the download's options, whether the extra options are shown, the
 * most the speed bar goes to, and the holder of its folder list.
 */
public class DownloadItemViewModel extends ViewModel {
    public final DownloadItemState state = new DownloadItemState();
    public final ObservableBoolean showExpandOptions = new ObservableBoolean();
    public final ObservableInt speedMax = new ObservableInt();
    public final EventBusHolder holder = new EventBusHolder();
}
