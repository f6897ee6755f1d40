package b4;

import android.content.Context;

import com.fentevik.sbrowserlite.downloader.core.storage.AppDatabase;

/**
 * Where the download engine keeps its downloads: the download database that the list also reads.
 */
public class DownloadRepositoryImpl {
    public final AppDatabase database;

    public DownloadRepositoryImpl(Context context) {
        database = AppDatabase.getInstance(context);
    }
}
