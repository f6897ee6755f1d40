package app.repo

import app.bookmark.Bookmark
import io.reactivex.Completable
import io.reactivex.Maybe
import ra.r_2

interface BookmarkStore {
    fun listBookmarksIn(folder: String): r_2<List<Bookmark>>
    fun isBookmark(url: String): r_2<Boolean>
    fun listFolderNames(): r_2<List<String>>
    fun listFolders(): r_2<List<Bookmark.Folder>>
    fun removeFolder(folder: String): Completable
    fun renameFolder(folder: String, name: String?): Completable
    fun listBookmarks(): r_2<List<Bookmark.Entry>>
    fun removeBookmark(entry: Bookmark.Entry): r_2<Boolean>
    /**
     * The entry type is nullable, so observers must handle null for a url.
     */
    fun observeBookmark(url: String): Maybe<Bookmark.Entry?>
    fun addBookmark(entry: Bookmark.Entry): r_2<Boolean>
    fun addBookmarks(entries: List<Bookmark.Entry>): Completable
    fun replaceBookmark(oldEntry: Bookmark.Entry, newEntry: Bookmark.Entry): Completable
    fun clearAll(): Completable
    /**
     * Unlike every other member, this returns a plain Long, not wrapped in r_2 or a Completable.
     */
    fun getTotalSize(): Long
    /** Every entry, read at once on the calling thread. */
    fun load(): List<Bookmark.Entry>
}
