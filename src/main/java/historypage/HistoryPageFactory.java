package historypage;

import android.app.Application;

import com.fentevik.sbrowserlite.R;

import java.io.File;
import java.util.List;

import app.browser.core.DataLoadTask;
import app.home.CallbackDispatcher;
import app.tasks.HistoryDatabase;
import html.PageTemplate;
import listpage.ListPageFactory;

/** The history start page, built from the last visits into the app's files. */
public final class HistoryPageFactory {
    public static final String FILENAME = "history.html";

    public final Application application;
    public final PageTemplate template;
    public final HistoryDatabase historyDatabase;

    public HistoryPageFactory(Application application, HistoryDatabase historyDatabase) {
        this.application = application;
        this.historyDatabase = historyDatabase;
        this.template = new PageTemplate(application, R.raw.history_page);
    }

    /** Writes the page and gives its file URL; runs the database query, so not on the main thread. */
    public String buildPage() throws Exception {
        List history = (List) new DataLoadTask(historyDatabase).call();
        return ListPageFactory.writePage(new File(application.getFilesDir(), FILENAME), (String) new CallbackDispatcher(this).apply(history));
    }
}
