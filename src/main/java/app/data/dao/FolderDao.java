package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.entity.DownloadFolder;

/**
 * Folders are stored as DownloadFolder rows, and observeFolders delivers the list as
 * LiveData.
 */
public interface FolderDao {
    LiveData<List<DownloadFolder>> observeFolders();

    void insertFolders(DownloadFolder[] folders);

    void insertFolder(DownloadFolder folder);

    void deleteFolder(DownloadFolder folder);
}
