/*
 * Fills a history page's parsed template with the given visits, in list order. For each entry it
 * appends to the content element a link to the entry's url, holding a title paragraph and a url
 * paragraph.
 */
package historypage;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.List;

import app.tasks.HistoryEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fills the history page: one link a visit, in the order given, with its title and url. */
public final class HistoryPageBuilder implements Function1<Document, Unit> {
    public final HistoryPageFactory factory;
    public final List<HistoryEntry> entries;

    public HistoryPageBuilder(HistoryPageFactory factory, List<HistoryEntry> entries) {
        this.factory = factory;
        this.entries = entries;
    }

    @Override
    public Unit invoke(Document document) {
        // Precondition: the template has an element with id content.
        Element content = document.getElementById("content");
        for (HistoryEntry entry : entries) {
            Element link = content.appendElement("a").attr("href", entry.url);
            // A null or empty title falls back to the url. An entry with title "" and url x
            // therefore shows x on both lines.
            link.appendElement("p").addClass("title").text(entry.title == null || entry.title.isEmpty() ? entry.url : entry.title);
            link.appendElement("p").addClass("url").text(entry.url);
        }
        return Unit.INSTANCE;
    }
}
