package bookmarkgrid;

/** One tile of the bookmarks page: its title, the address it opens, and its icon files for light and dark pages. */
public final class GridItem {
    public final String title;
    public final String url;
    public final String iconUrl;
    public final String darkIconUrl;

    public GridItem(String title, String url, String iconUrl, String darkIconUrl) {
        this.title = title;
        this.url = url;
        this.iconUrl = iconUrl;
        this.darkIconUrl = darkIconUrl;
    }
}
