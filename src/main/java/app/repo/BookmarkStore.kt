package app.repo

import app.bookmark.Bookmark
import ra.a_2
import ra.j_2
import ra.r_2

interface BookmarkStore {
    fun listBookmarksIn(folder: String): r_2<List<Bookmark>>
    fun isBookmark(url: String): r_2<Boolean>
    fun listFolderNames(): r_2<List<String>>
    fun listFolders(): r_2<List<Bookmark.Folder>>
    fun removeFolder(folder: String): a_2
    fun renameFolder(folder: String, name: String?): a_2
    fun listBookmarks(): r_2<List<Bookmark.Entry>>
    fun removeBookmark(entry: Bookmark.Entry): r_2<Boolean>
    /**
     * The entry type is nullable, so observers must handle null for a url.
     */
    fun observeBookmark(url: String): j_2<Bookmark.Entry?>
    fun addBookmark(entry: Bookmark.Entry): r_2<Boolean>
    fun addBookmarks(entries: List<Bookmark.Entry>): a_2
    fun replaceBookmark(oldEntry: Bookmark.Entry, newEntry: Bookmark.Entry): a_2
    fun clearAll(): a_2
    /**
     * Unlike every other member, this returns a plain Long, not wrapped in r_2 or a_2.
     */
    fun getTotalSize(): Long
    /** Every entry, read at once on the calling thread. */
    fun load(): List<Bookmark.Entry>
}
