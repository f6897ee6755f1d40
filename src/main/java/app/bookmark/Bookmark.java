package app.bookmark;

/**
 * A bookmark entry (Entry) or a bookmark folder (Folder), each with a url and a title.
 */
public abstract class Bookmark {
    public final String url;
    public final String title;

    Bookmark(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** A bookmark, at a position in its folder. */
    public static final class Entry extends Bookmark {
        public final int position;
        public final Folder folder;

        public Entry(String url, String title, int position, Folder folder) {
            super(url, title);
            this.position = position;
            this.folder = folder;
        }
    }

    public abstract static class Folder extends Bookmark {
        Folder(String url, String title) {
            super(url, title);
        }

        /** The top level, outside any folder. */
        public static final class Root extends Folder {
            public static final Root INSTANCE = new Root();

            private Root() {
                super("", "");
            }
        }

        public static final class Named extends Folder {
            public Named(String url, String title) {
                super(url, title);
            }

            @Override
            public boolean equals(Object other) {
                return other instanceof Named && ((Named) other).title.equals(title);
            }

            @Override
            public int hashCode() {
                return title.hashCode();
            }
        }
    }
}
