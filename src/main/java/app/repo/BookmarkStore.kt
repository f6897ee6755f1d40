package app.repo

import app.bookmark.Bookmark
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface BookmarkStore {
    fun listBookmarksIn(folder: String): Single<List<Bookmark>>
    fun isBookmark(url: String): Single<Boolean>
    fun listFolderNames(): Single<List<String>>
    fun listFolders(): Single<List<Bookmark.Folder>>
    fun removeFolder(folder: String): Completable
    fun renameFolder(folder: String, name: String?): Completable
    fun listBookmarks(): Single<List<Bookmark.Entry>>
    fun removeBookmark(entry: Bookmark.Entry): Single<Boolean>
    /**
     * The entry type is nullable, so observers must handle null for a url.
     */
    fun observeBookmark(url: String): Maybe<Bookmark.Entry?>
    fun addBookmark(entry: Bookmark.Entry): Single<Boolean>
    fun addBookmarks(entries: List<Bookmark.Entry>): Completable
    fun replaceBookmark(oldEntry: Bookmark.Entry, newEntry: Bookmark.Entry): Completable
    fun clearAll(): Completable
    /**
     * Unlike every other member, this returns a plain Long, not wrapped in a Single or a Completable.
     */
    fun getTotalSize(): Long
    /** Every entry, read at once on the calling thread. */
    fun load(): List<Bookmark.Entry>
}
