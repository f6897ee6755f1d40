package app.downloads

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The browser's downloads list: one "download" row a download, with its url, title and size. */
class DownloadDatabase(application: Application) : SQLiteOpenHelper(application, "downloadManager", null, 1) {

    /** Opens the database when it is first read. */
    @JvmField
    val databaseDelegate: ReadOnlyProperty<DownloadDatabase, SQLiteDatabase> =
        ReadOnlyProperty { thisRef, _ -> thisRef.writableDatabase }

    private val database: SQLiteDatabase by databaseDelegate

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE download (id INTEGER PRIMARY KEY, url TEXT, title TEXT, size TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /** Stores one link that the browser handed on to be downloaded. */
    fun addDownload(url: String, title: String, contentSize: String) {
        val values = ContentValues()
        values.put("url", url)
        values.put("title", title)
        values.put("size", contentSize)
        database.insert("download", null, values)
    }

    fun fromCursor(cursor: Cursor): DownloadEntry = DownloadEntry(
        cursor.getString(cursor.getColumnIndexOrThrow("url")),
        cursor.getString(cursor.getColumnIndexOrThrow("title")),
        cursor.getString(cursor.getColumnIndexOrThrow("size"))
    )

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(DownloadDatabase::database)
    }
}

/** One row of the downloads list. */
class DownloadEntry(val url: String, val title: String, val contentSize: String)
