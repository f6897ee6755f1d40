package cookies;

import android.webkit.CookieManager;

/** Deletes every cookie the web views keep. */
public final class CookieCleaner {
    public static void clearAll() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
