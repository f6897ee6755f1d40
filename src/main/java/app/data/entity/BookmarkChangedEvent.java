package app.data.entity;

/**
 * A folder row of the download manager: its path as key, and whether it is the active one. The
 * callers also name this class bookmarks.BookmarkChangedEvent, app.model.BookmarkChangedEvent and
 * entities.BookmarkChangedEvent.
 */
public class BookmarkChangedEvent {
    public String key;
    public boolean active;

    public BookmarkChangedEvent(String key) {
        this.key = key;
    }
}
