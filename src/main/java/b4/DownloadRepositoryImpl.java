package b4;

import android.content.Context;

/**
 * Where the download engine keeps its downloads.
 */
public class DownloadRepositoryImpl {
    public final AppDatabase database;

    public DownloadRepositoryImpl(Context context) {
        database = new AppDatabase(context.getApplicationContext());
    }
}
