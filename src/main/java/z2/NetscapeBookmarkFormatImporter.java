/*
 * Jsoup parses the whole stream, then the doctype is checked, then every link that has an href
 * becomes one entry in document order. Nested folders flatten to the name of the nearest heading.
 */
package z2;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.DocumentType;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.bookmark.Bookmark;

/**
 * Reads the Netscape bookmark file that browsers export: each link a bookmark, in the folder whose
 * heading (H3) comes before the list (DL) that holds it.
 */
public final class NetscapeBookmarkFormatImporter {

    public List<Bookmark.Entry> importBookmarks(InputStream input) throws IOException {
        Document document = Jsoup.parse(input, "UTF-8", "");
        DocumentType doctype = document.documentType();
        // Input without this doctype is refused with IOException before any link is read.
        if (doctype == null || !doctype.name().equalsIgnoreCase("NETSCAPE-Bookmark-file-1")) {
            throw new IOException("Not a Netscape bookmark file");
        }
        List<Bookmark.Entry> bookmarks = new ArrayList<>();
        for (Element link : document.select("a[href]")) {
            Element list = link.closest("dl");
            Element heading = list == null ? null : list.previousElementSibling();
            // When the element before the DL is not an H3, an H3 is looked for inside it. An H1
            // title holds none, so links under it go to the root.
            if (heading != null && !heading.normalName().equals("h3")) {
                heading = heading.selectFirst("h3");
            }
            String folder = heading == null ? "" : heading.text();
            Bookmark.Folder bookmarkFolder = folder.isEmpty() ? Bookmark.Folder.Root.INSTANCE : new Bookmark.Folder.Named("folder://" + folder, folder);
            // The order is the count of entries so far across the whole file, so the third link
            // gets 2 whatever its folder.
            bookmarks.add(new Bookmark.Entry(link.attr("href"), link.text(), bookmarks.size(), bookmarkFolder));
        }
        return bookmarks;
    }
}
