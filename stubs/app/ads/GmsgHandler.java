// Stand-in for a Google Mobile Ads SDK internal: handles a GMSG message that an ad's web view sends.
package app.ads;

import java.util.Map;

public interface GmsgHandler {
    void handle(Object view, Map map);
}
