// Stand-in for jsoup's Jsoup.parse under the name the code calls: hands on to org.jsoup.
package html;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public final class HtmlParser {
    private HtmlParser() {
    }

    public static Document parse(String html) {
        return Jsoup.parse(html);
    }
}
