package darkhomepage;

import org.jsoup.nodes.Document;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The page arrives whole from its template; nothing is added to it. */
public final class DarkHomePageBuilder implements Function1<Document, Unit> {
    public static final DarkHomePageBuilder INSTANCE = new DarkHomePageBuilder();

    private DarkHomePageBuilder() {
    }

    @Override
    public Unit invoke(Document document) {
        return Unit.INSTANCE;
    }
}
