package p4;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the downloader settings screen: detail holds the title of the settings page shown
 * beside the list.
 */
public class SettingsViewModel extends ViewModel {
    public final MutableLiveData<String> detail = new MutableLiveData<>();
}
