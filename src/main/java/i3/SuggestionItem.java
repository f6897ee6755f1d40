package i3;

/** One suggestion under the address bar: the text shown and the address or search words it opens. */
public final class SuggestionItem {
    public final String title;
    public final String url;

    public SuggestionItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public String toString() {
        return title;
    }
}
