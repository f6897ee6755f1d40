package app.folder;

import app.bookmark.Backup;

/**
 * What the bookmark list tells the browser: a folder to open, and that an action on the bookmarks
 * has finished. The callers also name it controller., controllers. and folders.FolderController.
 */
public interface FolderController {
    void openFolder(Backup.Folder folder);

    void onActionComplete();

    void onSecondaryActionComplete();
}
