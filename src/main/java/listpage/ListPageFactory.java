package listpage;

import android.app.Application;

import com.fentevik.sbrowserlite.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import html.PageTemplate;

/** A start page listing entries, built into the app's files. */
public final class ListPageFactory {
    public final Application application;
    public final PageTemplate template;

    public ListPageFactory(Application application) {
        this.application = application;
        this.template = new PageTemplate(application, R.raw.list_page);
    }

    /** Writes a start page's HTML into the file and gives the file URL a tab opens. */
    public static String writePage(File file, String html) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(html.getBytes(StandardCharsets.UTF_8));
        }
        return "file://" + file;
    }
}
