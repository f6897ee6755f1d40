package app.utils;

import darkhomepage.DarkHomePageFactory;
import historypage.HistoryPageFactory;
import homepage.HomePageFactory;
import listpage.ListPageFactory;

/** Tells the browser's own start pages, which are HTML files the app writes into its files folder, from web pages. */
public final class UrlUtils {
    private static final String FILE = "file://";

    private UrlUtils() {
    }

    /** The home page (light or dark) or any other start page of the app. */
    public static boolean isSpecialUrl(String url) {
        return isStartPage(url, HomePageFactory.FILENAME) || isStartPage(url, DarkHomePageFactory.FILENAME) || isBookmarkUrl(url) || isDownloadsUrl(url) || isHistoryUrl(url);
    }

    /** A bookmarks page: bookmarks.html for the top level, bookmarks-N.html for a folder. */
    public static boolean isBookmarkUrl(String url) {
        return url != null && url.startsWith(FILE) && url.substring(url.lastIndexOf('/') + 1).startsWith("bookmarks") && url.endsWith(".html");
    }

    public static boolean isDownloadsUrl(String url) {
        return isStartPage(url, ListPageFactory.FILENAME);
    }

    public static boolean isHistoryUrl(String url) {
        return isStartPage(url, HistoryPageFactory.FILENAME);
    }

    private static boolean isStartPage(String url, String fileName) {
        return url != null && url.startsWith(FILE) && url.endsWith("/" + fileName);
    }
}
