package app.tasks;

/** One visit of the history: the page's url and title. */
public final class HistoryEntry {
    public final String url;
    public final String title;

    public HistoryEntry(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
