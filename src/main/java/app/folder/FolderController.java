package app.folder;

import app.bookmark.Bookmark;

/**
 * What the bookmark list tells the browser: a folder to open, and that an action on the bookmarks
 * has finished; and what the tabs drawer's buttons call: the clicked button's view id picks the
 * action. Each implementer takes the calls of its own screen.
 */
public interface FolderController {
    default void openFolder(Bookmark.Folder folder) {}

    default void onActionComplete() {}

    default void onSecondaryActionComplete() {}

    default void onActionClick(int id) {}
}
