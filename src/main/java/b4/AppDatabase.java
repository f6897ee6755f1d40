package b4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.data.dao.DownloadDao;

/**
 * The download manager's SQLite database: downloads, their pieces and their request headers.
 */
public class AppDatabase extends SQLiteOpenHelper {
    public final SqlDownloadDao downloadDao = new SqlDownloadDao(this);

    public AppDatabase(Context context) {
        super(context, "downloads.db", null, 1);
    }

    public DownloadDao downloadDao() {
        return downloadDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download_info (id TEXT PRIMARY KEY, url TEXT, dir_path TEXT, file_name TEXT,"
                + " mime_type TEXT, total_bytes INTEGER, num_pieces INTEGER, status_code INTEGER, status_msg TEXT,"
                + " visibility INTEGER, user_agent TEXT, date_added INTEGER, tag TEXT)");
        db.execSQL("CREATE TABLE download_piece (info_id TEXT, piece_index INTEGER, size INTEGER, cur_bytes INTEGER,"
                + " status_code INTEGER, status_msg TEXT, speed INTEGER, PRIMARY KEY (info_id, piece_index))");
        db.execSQL("CREATE TABLE download_part (info_id TEXT, name TEXT, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
