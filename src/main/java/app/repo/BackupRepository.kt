package app.repo

import app.bookmark.Backup
import ra.a_2
import ra.j_2
import ra.r_2

interface BackupRepository {
    fun listBookmarksIn(folder: String): r_2<List<Backup>>
    fun isBookmark(url: String): r_2<Boolean>
    fun listFolderNames(): r_2<List<String>>
    fun listFolders(): r_2<List<Backup.Folder>>
    fun removeFolder(folder: String): a_2
    fun renameFolder(folder: String, name: String?): a_2
    fun listBookmarks(): r_2<List<Backup.Task>>
    fun removeBookmark(task: Backup.Task): r_2<Boolean>
    /**
     * The task type is nullable, so observers must handle null for a url.
     */
    fun observeBookmark(url: String): j_2<Backup.Task?>
    fun addBookmark(task: Backup.Task): r_2<Boolean>
    fun addBookmarks(tasks: List<Backup.Task>): a_2
    fun replaceBookmark(oldTask: Backup.Task, newTask: Backup.Task): a_2
    fun clearAll(): a_2
    /**
     * Unlike every other member, this returns a plain Long, not wrapped in r_2 or a_2.
     */
    fun getTotalSize(): Long
    /** Every entry, read at once on the calling thread. */
    fun load(): List<Backup.Task>
}
