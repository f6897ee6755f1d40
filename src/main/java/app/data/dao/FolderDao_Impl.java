package app.data.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.data.entity.BookmarkChangedEvent;

/**
 * FolderDao over the download database's folders table. The observed list is read again after
 * every write.
 */
public class FolderDao_Impl implements FolderDao {
    private final SQLiteOpenHelper helper;
    private MutableLiveData<List<BookmarkChangedEvent>> folders;

    public FolderDao_Impl(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public synchronized LiveData<List<BookmarkChangedEvent>> observeFolders() {
        if (folders == null) {
            folders = new MutableLiveData<>();
            changed();
        }
        return folders;
    }

    @Override
    public void insertFolders(BookmarkChangedEvent[] events) {
        for (BookmarkChangedEvent event : events) {
            put(event);
        }
        changed();
    }

    @Override
    public void insertFolder(BookmarkChangedEvent event) {
        put(event);
        changed();
    }

    @Override
    public void deleteFolder(BookmarkChangedEvent event) {
        helper.getWritableDatabase().delete("folders", "key = ?", new String[]{event.key});
        changed();
    }

    private void put(BookmarkChangedEvent event) {
        ContentValues values = new ContentValues();
        values.put("key", event.key);
        values.put("active", event.active);
        helper.getWritableDatabase().insertWithOnConflict("folders", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private synchronized void changed() {
        if (folders == null) {
            return;
        }
        List<BookmarkChangedEvent> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query("folders", null, null, null, null, null, "key")) {
            while (c.moveToNext()) {
                BookmarkChangedEvent event = new BookmarkChangedEvent(c.getString(c.getColumnIndexOrThrow("key")));
                event.active = c.getInt(c.getColumnIndexOrThrow("active")) != 0;
                list.add(event);
            }
        }
        folders.j(list);
    }
}
