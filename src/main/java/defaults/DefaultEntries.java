package defaults;

import android.os.Environment;

import app.data.entity.DownloadFolder;

/** The folders the download manager lists from its first start; the first is the home folder when none is set. */
public final class DefaultEntries {
    public static final DownloadFolder[] ALL = {
            new DownloadFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath())
    };

    private DefaultEntries() {
    }
}
