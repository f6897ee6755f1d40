package search;

/** A search engine: its query URL ends where the typed query begins. */
public final class SearchEngine {
    public final String queryUrl;

    public SearchEngine(String queryUrl) {
        this.queryUrl = queryUrl;
    }
}
