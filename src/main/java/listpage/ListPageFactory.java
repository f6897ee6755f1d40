package listpage;

import android.app.Application;

import com.fentevik.sbrowserlite.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.browser.core.DataLoadTask;
import app.downloads.DownloadDatabase;
import app.home.CallbackDispatcher;
import html.PageTemplate;

/** The downloads start page: the browser's downloads list, newest first, written into the app's files. */
public final class ListPageFactory {
    public static final String FILENAME = "downloads.html";

    public final Application application;
    public final PageTemplate template;
    public final DownloadDatabase downloadDatabase;

    public ListPageFactory(Application application, DownloadDatabase downloadDatabase) {
        this.application = application;
        this.downloadDatabase = downloadDatabase;
        this.template = new PageTemplate(application, R.raw.list_page);
    }

    /** Writes the page and gives its file URL; runs the database query, so not on the main thread. */
    public String buildPage() throws Exception {
        List downloads = (List) new DataLoadTask(downloadDatabase).call();
        return writePage(new File(application.getFilesDir(), FILENAME), (String) new CallbackDispatcher(this).apply(downloads));
    }

    /** Writes a start page's HTML into the file and gives the file URL a tab opens. */
    public static String writePage(File file, String html) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(html.getBytes(StandardCharsets.UTF_8));
        }
        return "file://" + file;
    }
}
