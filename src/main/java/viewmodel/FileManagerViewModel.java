package viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.io.IOException;

import com.fentevik.sbrowserlite.downloader.ui.filemanager.FileManagerConfig;

/**
 * The file manager dialog's state: what it was opened for and the title it shows.
 */
public class FileManagerViewModel extends ViewModel {
    public final FileManagerConfig config;
    public final ObservableField<String> title = new ObservableField<>();
    public final State state = new State();

    /** Where the dialog is: the folder whose entries it lists. */
    public static class State {
        public String currentPath;
    }

    public FileManagerViewModel(FileManagerConfig config) {
        this.config = config;
    }

    /** Moves to the folder at [path]; an unreadable folder throws SecurityException. */
    public void jump(String path) {
        File dir = new File(path);
        if (!dir.canRead()) {
            throw new SecurityException("Permission denied");
        }
        state.currentPath = dir.getAbsolutePath();
        title.set(state.currentPath);
    }

    /** Opens the folder [name] inside the current one; a name that is no folder throws IOException. */
    public void openDirectory(String name) throws IOException {
        File dir = new File(state.currentPath, name).getCanonicalFile();
        if (!dir.isDirectory()) {
            throw new IOException(dir.getPath() + " is not a directory");
        }
        jump(dir.getPath());
    }
}
