package listpage;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.List;

import app.bookmark.Backup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fills the list page: one link an entry, with its title and url. */
public final class ListPageBuilder implements Function1<Document, Unit> {
    public final ListPageFactory factory;
    public final List<? extends Backup> entries;

    public ListPageBuilder(ListPageFactory factory, List<? extends Backup> entries) {
        this.factory = factory;
        this.entries = entries;
    }

    @Override
    public Unit invoke(Document document) {
        Element content = document.getElementById("content");
        for (Backup entry : entries) {
            Element link = content.appendElement("a").attr("href", entry.url);
            link.appendElement("p").addClass("title").text(entry.title);
            link.appendElement("p").addClass("url").text(entry.url);
        }
        return Unit.INSTANCE;
    }
}
