package app.repo

import app.bookmark.Backup
import io.reactivex.Completable
import io.reactivex.Maybe
import ra.r_2

interface BackupRepository {
    fun listBackupsFor(appId: String): r_2<List<Backup>>
    fun hasBackup(name: String): r_2<Boolean>
    fun listNames(): r_2<List<String>>
    fun listLabels(): r_2<List<Backup.Folder>>
    fun deleteBackup(name: String): Completable
    fun createBackup(folder: String, name: String?): Completable
    fun listTasks(): r_2<List<Backup.Task>>
    fun removeTask(task: Backup.Task): r_2<Boolean>
    /**
     * The task type is nullable, so observers must handle null for an id.
     */
    fun observeTask(id: String): Maybe<Backup.Task?>
    fun isScheduled(task: Backup.Task): r_2<Boolean>
    fun scheduleTasks(tasks: List<Backup.Task>): Completable
    fun replaceTask(oldTask: Backup.Task, newTask: Backup.Task): Completable
    fun clearAll(): Completable
    /**
     * Unlike every other member, this returns a plain Long, not wrapped in r_2 or a Completable.
     */
    fun getTotalSize(): Long
    /** Every entry, read at once on the calling thread. */
    fun load(): List<Backup.Task>
}
