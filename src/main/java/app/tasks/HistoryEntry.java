package app.tasks;

/** One visit of the history: the page's url and title, and when it was visited. */
public final class HistoryEntry {
    public final String url;
    public final String title;
    public final long lastTimeVisited;

    public HistoryEntry(String url, String title, long lastTimeVisited) {
        this.url = url;
        this.title = title;
        this.lastTimeVisited = lastTimeVisited;
    }
}
