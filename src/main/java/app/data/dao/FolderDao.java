package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.entity.BookmarkChangedEvent;

/**
 * Folders are stored as BookmarkChangedEvent rows, and observeFolders delivers the list as
 * LiveData.
 */
public interface FolderDao {
    LiveData<List<BookmarkChangedEvent>> observeFolders();

    void insertFolders(BookmarkChangedEvent[] bookmarkcontent);

    void insertFolder(BookmarkChangedEvent bookmarkcontent);

    void deleteFolder(BookmarkChangedEvent bookmarkcontent);
}
