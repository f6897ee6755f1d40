package darkhomepage;

import android.app.Application;

import java.io.File;
import java.io.IOException;

import app.cache.UserPreferences;
import app.home.CallbackDispatcher;
import listpage.ListPageFactory;
import search.SearchEngine;

/** The dark home start page: the home page in dark colours with the home image. */
public final class DarkHomePageFactory {
    public static final String FILENAME = "darkhomepage.html";

    public final Application application;
    public final UserPreferences preferences;
    public final SearchEngine searchEngine;

    public DarkHomePageFactory(Application application, UserPreferences preferences, SearchEngine searchEngine) {
        this.application = application;
        this.preferences = preferences;
        this.searchEngine = searchEngine;
    }

    /** Writes the page into the app's files and gives the file URL a tab opens. */
    public String buildPage() throws IOException {
        return ListPageFactory.writePage(new File(application.getFilesDir(), FILENAME), (String) new CallbackDispatcher(this).apply(searchEngine));
    }
}
