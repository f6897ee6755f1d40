/*
 * Keeps the folders table in SQLite and a lazily created LiveData list of its rows. Each write
 * goes through the writable database, and changed() then rereads the whole table sorted by key and
 * passes the new list to that LiveData. Until observeFolders has been called, changed() runs no
 * query.
 */
package app.data.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.data.entity.DownloadFolder;

/**
 * FolderDao over the download database's folders table. The observed list is read again after
 * every write.
 */
public class FolderDao_Impl implements FolderDao {
    private final SQLiteOpenHelper helper;
    /**
     * Null until the first observeFolders call, and read and set only under this object's lock.
     */
    private MutableLiveData<List<DownloadFolder>> folders;

    public FolderDao_Impl(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public synchronized LiveData<List<DownloadFolder>> observeFolders() {
        if (folders == null) {
            folders = new MutableLiveData<>();
            // Loads the current rows at once, so the first observer does not wait for a write.
            changed();
        }
        return folders;
    }

    @Override
    public void insertFolders(DownloadFolder[] folders) {
        for (DownloadFolder folder : folders) {
            put(folder);
        }
        // One reload for the whole batch rather than one per folder; an empty array still reloads.
        changed();
    }

    @Override
    public void insertFolder(DownloadFolder folder) {
        put(folder);
        changed();
    }

    @Override
    public void deleteFolder(DownloadFolder folder) {
        helper.getWritableDatabase().delete("folders", "key = ?", new String[]{folder.key});
        // Reloads even when no row had that key, so observers get the same list again.
        changed();
    }

    private void put(DownloadFolder folder) {
        ContentValues values = new ContentValues();
        values.put("key", folder.key);
        values.put("active", folder.active);
        // If the row breaks a table constraint, such as a unique key, the old row is replaced
        // instead of the insert failing.
        helper.getWritableDatabase().insertWithOnConflict("folders", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private synchronized void changed() {
        if (folders == null) {
            return;
        }
        List<DownloadFolder> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query("folders", null, null, null, null, null, "key")) {
            while (c.moveToNext()) {
                DownloadFolder folder = new DownloadFolder(c.getString(c.getColumnIndexOrThrow("key")));
                // ContentValues stores the boolean as 1 or 0, so any nonzero value reads back as
                // true.
                folder.active = c.getInt(c.getColumnIndexOrThrow("active")) != 0;
                list.add(folder);
            }
        }
        folders.j(list);
    }
}
