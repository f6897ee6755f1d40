package app.bookmarks;

/** The download-folder list's rows hand their clicks to listener. */
public class BookmarksAdapter {
    public BookmarksClickHandler listener;
}
