package app.bookmarks;

/** Handles the clicks of the download-folder list for its fragment. */
public class BookmarksClickHandler {
    public final FolderListFragment fragment;

    public BookmarksClickHandler(FolderListFragment fragment) {
        this.fragment = fragment;
    }
}
