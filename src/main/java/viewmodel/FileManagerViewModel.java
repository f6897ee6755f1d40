package viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.fentevik.sbrowserlite.downloader.ui.filemanager.FileManagerConfig;

/**
 * The file manager dialog's state: what it was opened for and the title it shows.
 */
public class FileManagerViewModel extends ViewModel {
    public final FileManagerConfig config;
    public final ObservableField<String> title = new ObservableField<>();

    public FileManagerViewModel(FileManagerConfig config) {
        this.config = config;
    }
}
