package com.fentevik.sbrowserlite.downloader.core.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.data.dao.BookmarkDao;
import app.data.dao.BookmarkDao_Impl;
import app.data.dao.FolderDao;
import app.data.dao.FolderDao_Impl;

/**
 * The download manager's database: the browser's bookmarks and the folders.
 */
public class AppDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "downloader.db";
    private static AppDatabase instance;
    private BookmarkDao bookmarkDao;
    private FolderDao entryDao;

    public AppDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized BookmarkDao bookmarkDao() {
        if (bookmarkDao == null) {
            bookmarkDao = new BookmarkDao_Impl(this);
        }
        return bookmarkDao;
    }

    public synchronized FolderDao entryDao() {
        if (entryDao == null) {
            entryDao = new FolderDao_Impl(this);
        }
        return entryDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE browser_bookmarks (url TEXT NOT NULL PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE folders (key TEXT NOT NULL PRIMARY KEY, active INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
