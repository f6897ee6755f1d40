/*
 * Reads every folder and bookmark from the repository and groups the bookmarks by folder. Each
 * group is turned into grid tiles through a CallbackDispatcher, and each folder gets its own HTML
 * page written from the bookmark_page template. Placeholder icons are made lazily and kept in the
 * cache folder. buildPage blocks on every read and conversion, so it must run off the main thread.
 */
package bookmarkpage;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.fentevik.sbrowserlite.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.bitmap.LetterIconFactory;
import app.bookmark.Bookmark;
import app.home.CallbackDispatcher;
import app.repo.BookmarkRepository;
import bookmarkgrid.GridItem;
import grouping.GroupedStream;
import html.PageTemplate;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import listpage.ListPageFactory;

/**
 * The bookmarks start pages, one a folder, written into the app's files: a grid of tiles, the
 * folders first, each bookmark with its letter icon.
 */
public final class BookmarkPageFactory {
    public final Application app;
    public final BookmarkRepository repository;
    public final LetterIconFactory iconFactory;
    public final Scheduler ioScheduler;
    public final Lazy<File> folderIconFile;
    public final Lazy<File> folderIconFileOnDark;
    public final Lazy<File> defaultIconFile;
    private final PageTemplate template;

    public BookmarkPageFactory(Application app, BookmarkRepository repository, LetterIconFactory iconFactory, Scheduler ioScheduler) {
        this.app = app;
        this.repository = repository;
        this.iconFactory = iconFactory;
        this.ioScheduler = ioScheduler;
        this.template = new PageTemplate(app, R.raw.bookmark_page);
        // Each lazy icon is drawn and written only when its value is first read, so constructing
        // the factory touches no files.
        folderIconFile = LazyKt.lazy(() -> placeholderIcon("folder.png", Color.parseColor("#FFA000")));
        folderIconFileOnDark = LazyKt.lazy(() -> placeholderIcon("folder-ondark.png", Color.parseColor("#FFCA28")));
        defaultIconFile = LazyKt.lazy(() -> placeholderIcon("default.png", Color.GRAY));
    }

    /** The page of the folder: bookmarks.html for the top level. */
    public File getFolderFile(Bookmark.Folder folder) {
        // The top level has an empty title and gets bookmarks.html. A folder titled "Work" gets
        // bookmarks-2702129.html from its title's hash code, which may also be negative.
        String name = folder.getTitle().isEmpty() ? "bookmarks.html" : "bookmarks-" + folder.getTitle().hashCode() + ".html";
        return new File(app.getFilesDir(), name);
    }

    /** Writes every folder's page and gives the top level's file URL; reads the database, so not on the main thread. */
    @SuppressWarnings("unchecked")
    public String buildPage() throws IOException {
        Map<Bookmark.Folder, List<Bookmark>> folders = new LinkedHashMap<>();
        // Put in first so the top-level page leads the map's insertion order and is written even
        // when there are no bookmarks.
        folders.put(Bookmark.Folder.Root.INSTANCE, new ArrayList<>());
        for (Bookmark.Folder folder : repository.listFolders().blockingGet()) {
            folders.put(folder, new ArrayList<>());
        }
        for (Bookmark.Entry task : repository.listBookmarks().blockingGet()) {
            // A bookmark whose folder was not listed still gets that folder added, so a page is
            // written for it too.
            folders.computeIfAbsent(task.folder, key -> new ArrayList<>()).add(task);
        }
        for (Map.Entry<Bookmark.Folder, List<Bookmark>> folder : folders.entrySet()) {
            GroupedStream<Bookmark.Folder, Bookmark> bookmarks = new GroupedStream<>(folder.getKey(), Observable.fromIterable(folder.getValue()));
            // The dispatcher's Single must give a folder paired with its tiles; any other result
            // type fails the cast here.
            Pair<Bookmark.Folder, List<GridItem>> page = (Pair<Bookmark.Folder, List<GridItem>>) ((Single) new CallbackDispatcher(this).apply(bookmarks)).blockingGet();
            writePage(page.getFirst(), page.getSecond());
        }
        // The files folder path is absolute, so the URL starts with three slashes.
        return "file://" + getFolderFile(Bookmark.Folder.Root.INSTANCE);
    }

    private void writePage(Bookmark.Folder folder, List<GridItem> items) throws IOException {
        // Parsing a fresh document on each call keeps one folder's tiles out of the next page.
        Document document = Jsoup.parse(template.load());
        document.title(folder.getTitle().isEmpty() ? app.getString(R.string.action_bookmarks) : folder.getTitle());
        // The template must contain an element with id content, or the append below throws.
        Element content = document.getElementById("content");
        for (GridItem item : items) {
            Element tile = content.appendElement("a").attr("href", item.url);
            tile.appendElement("img").attr("src", item.iconUrl);
            // Jsoup escapes this as text, so markup in a bookmark title is not parsed.
            tile.appendElement("p").text(item.title);
        }
        ListPageFactory.writePage(getFolderFile(folder), document.outerHtml());
    }

    /** A plain square of one colour, written once into the cache. */
    private File placeholderIcon(String name, int color) {
        File file = new File(app.getCacheDir(), name);
        // An existing file is reused as it is, so a changed colour shows only once the cache file
        // is gone.
        if (!file.exists()) {
            int size = app.getResources().getDimensionPixelSize(R.dimen.material_grid_small_icon);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // Wrapped because the lazy initializer cannot throw a checked exception.
                throw new UncheckedIOException(e);
            }
        }
        return file;
    }
}
