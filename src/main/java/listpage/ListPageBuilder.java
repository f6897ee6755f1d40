/*
 * Fills a downloads page's parsed template. It sets the document title to the localised downloads
 * string. Then, for each entry in list order, it appends to the content element a link to the
 * entry's url, with paragraphs for the title, the url and the content size.
 */
package listpage;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import com.fentevik.sbrowserlite.R;

import java.util.List;

import app.downloads.DownloadEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fills the downloads page: one link a download, in the order given, with its title, url and size. */
public final class ListPageBuilder implements Function1<Document, Unit> {
    public final ListPageFactory factory;
    public final List<DownloadEntry> entries;

    public ListPageBuilder(ListPageFactory factory, List<DownloadEntry> entries) {
        this.factory = factory;
        this.entries = entries;
    }

    @Override
    public Unit invoke(Document document) {
        document.title(factory.application.getString(R.string.downloads));
        // Precondition: the template has an element with id content.
        Element content = document.getElementById("content");
        for (DownloadEntry entry : entries) {
            Element link = content.appendElement("a").attr("href", entry.getUrl());
            link.appendElement("p").addClass("title").text(entry.getTitle());
            link.appendElement("p").addClass("url").text(entry.getUrl());
            // The size also uses the url class, so it is styled like the url line.
            link.appendElement("p").addClass("url").text(entry.getContentSize());
        }
        return Unit.INSTANCE;
    }
}
