package app.data;

import android.content.Context;
import android.os.Environment;

import app.data.dao.FolderDao;

/** The download folders, kept as FolderDao rows keyed by their path. */
public class KeyRepository {
    private final Context context;
    public final FolderDao folderDao;

    public KeyRepository(Context context, FolderDao folderDao) {
        this.context = context.getApplicationContext();
        this.folderDao = folderDao;
    }

    /** The app's own downloads folder, used when no folder is saved in the settings. */
    public String defaultKey() {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
    }
}
