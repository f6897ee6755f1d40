/*
 * Offers three rows: import and export each open the system document picker, and the delete row
 * clears the bookmark store on the database scheduler. A click saves its row's SummaryUpdater,
 * then onActivityResult reads the picked Uri, does the file and database work on databaseScheduler
 * and writes the outcome to the saved row on mainScheduler. Import picks an importer by file name
 * and adds what it parsed; export lists every bookmark and writes one JSON object per line.
 */
package com.fentevik.sbrowserlite.settings.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.PreferenceScreen;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import app.browser.core.ActionRunnable;
import app.inject.AppGraphImpl;
import app.log.AppLogger;
import app.repo.BookmarkStore;
import app.repo.BookmarkRepository;
import app.ui2.UriUtilsKt;
import app.bookmark.Bookmark;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import z2.LegacyBookmarkImporter;
import z2.NetscapeBookmarkFormatImporter;

import com.fentevik.sbrowserlite.R;

/**
 * Bookmark import and export. Import reads a file the user picks: a Netscape bookmark file (.html)
 * or the app's own export; export writes all bookmarks in the app's own format. Each row's summary
 * tells how its last run went. The last row deletes every bookmark.
 */
public class ImportExportSettingsFragment extends AbstractSettingsFragment {
    private static final String TAG = "ImportExportSettings";
    /**
     * Request codes tell onActivityResult and pick which of the two rows started the picker.
     */
    static final int IMPORT_REQUEST = 1;
    static final int EXPORT_REQUEST = 2;

    public BookmarkStore bookmarkRepository;
    public Application application;
    public NetscapeBookmarkFormatImporter netscapeBookmarkFormatImporter;
    public LegacyBookmarkImporter legacyBookmarkImporter;
    public Scheduler databaseScheduler;
    public Scheduler mainScheduler;
    public AppLogger logger;

    /**
     * Set only when its row is clicked, so a result is shown on the row whose pick produced it.
     */
    private SummaryUpdater importUpdater;
    private SummaryUpdater exportUpdater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppGraphImpl graph = graph();
        ImportExportSettingsFragment_MembersInjector.create(graph.bookmarkRepository::get, graph.applicationProvider,
                NetscapeBookmarkFormatImporter::new, LegacyBookmarkImporter::new, graph.ioExecutor, graph.uiExecutor,
                graph.logger).injectMembers(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void addPreferences(PreferenceScreen screen) {
        clickableDynamicPreference("import_bookmarks", R.string.import_bookmarks, null, updater -> {
            importUpdater = (SummaryUpdater) updater;
            pick(Intent.ACTION_OPEN_DOCUMENT, IMPORT_REQUEST);
        });
        clickableDynamicPreference("export_bookmarks", R.string.export_bookmarks, null, updater -> {
            exportUpdater = (SummaryUpdater) updater;
            pick(Intent.ACTION_CREATE_DOCUMENT, EXPORT_REQUEST);
        });
        // The cast to BookmarkRepository throws ClassCastException if the injected store is
        // another BookmarkStore.
        clearingPreference("delete_bookmarks", R.string.pref_delete_bookmarks, databaseScheduler, new ActionRunnable((BookmarkRepository) bookmarkRepository));
    }

    private void pick(String action, int requestCode) {
        // Import accepts any type so both .html files and the app's own .txt export can be picked;
        // export creates a text/plain document.
        Intent intent = new Intent(action).addCategory(Intent.CATEGORY_OPENABLE).setType(requestCode == IMPORT_REQUEST ? "*/*" : "text/plain");
        if (requestCode == EXPORT_REQUEST) {
            intent.putExtra(Intent.EXTRA_TITLE, "BookmarksExport.txt");
        }
        requireActivity().startActivityForResult(intent, requestCode);
    }

    /** Reads the bookmarks of a file, with the importer its name calls for. */
    public static List<Bookmark.Entry> importFrom(String fileName, ImportExportSettingsFragment fragment, InputStream stream) throws Exception {
        try (InputStream input = stream) {
            // Case is ignored, so Bookmarks.HTML goes to the Netscape importer; a null name or any
            // other ending, such as BookmarksExport.txt, goes to the legacy importer. The try
            // block closes the stream either way.
            if (fileName != null && fileName.toLowerCase(Locale.ROOT).endsWith(".html")) {
                return fragment.netscapeBookmarkFormatImporter.importBookmarks(input);
            }
            return fragment.legacyBookmarkImporter.importBookmarks(input);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns here and leaves the row's summary as it was.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        if (requestCode == IMPORT_REQUEST) {
            // Opening, parsing and storing all run on databaseScheduler; the count shown is the
            // number of parsed entries, e.g. a file of 12 gives bookmarks_imported with 12. A
            // failure at any step goes to report instead.
            Single.fromCallable(() -> importFrom(UriUtilsKt.getFileName(uri), this, application.getContentResolver().openInputStream(uri)))
                    .flatMap(bookmarks -> bookmarkRepository.addBookmarks(bookmarks).toSingleDefault(bookmarks.size()))
                    .subscribeOn(databaseScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(count -> importUpdater.updateSummary(requireContext().getString(R.string.bookmarks_imported, count)),
                            error -> report(importUpdater, error));
        } else if (requestCode == EXPORT_REQUEST) {
            bookmarkRepository.listBookmarks()
                    .map(bookmarks -> export(bookmarks, uri))
                    .subscribeOn(databaseScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(count -> exportUpdater.updateSummary(requireContext().getString(R.string.bookmarks_exported, count)),
                            error -> report(exportUpdater, error));
        }
    }

    private int export(List<Bookmark.Entry> bookmarks, Uri uri) throws Exception {
        try (OutputStream output = application.getContentResolver().openOutputStream(uri)) {
            for (Bookmark.Entry bookmark : bookmarks) {
                // Each line is one JSON object with url, title, folder title and position, ended
                // by a newline and written as UTF-8.
                JSONObject line = new JSONObject().put("url", bookmark.url).put("title", bookmark.title)
                        .put("folder", bookmark.folder.title).put("order", bookmark.position);
                output.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        // The count is the list size, so an empty store still creates an empty file and reports 0.
        return bookmarks.size();
    }

    private void report(SummaryUpdater updater, Throwable error) {
        // Logs the error and shows its message in the row that started the run.
        logger.log(TAG, "Bookmark file failed: " + error);
        updater.updateSummary(requireContext().getString(R.string.bookmark_file_failed, error.getMessage()));
    }
}
