/*
 * Packs several unrelated callbacks into one class. Each constructor stores a numeric tag and two
 * objects, and each callback method casts target and payload back to the types that tag implies
 * before acting. onChanged forwards an entity list to an event-bus holder. onPreferenceClick and
 * onMenuItemClick handle clicks on settings, bookmark menus and download menus. apply serves as a
 * mapping function for event lookups, settings import, bookmark-grid building and SQL execution.
 * All fields are final and nothing is shared between instances, so an instance's behaviour is
 * fixed when it is constructed.
 */
package app.home;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;

import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import app.bitmap.IconWriter;
import app.bitmap.LetterIconFactory;
import app.bitmap.ValidUri;
import app.sqlite.SqliteDatabase;
import bookmarkpage.BookmarkPageFactory;
import bookmarkgrid.GridItem;
import callbacks.Callback;
import delivery.DeliveryContext;
import downloader.ui.callbacks.DownloadListAdapter;
import encoding.PayloadFormat;
import app.bookmark.Bookmark;
import app.bookmark.Bookmark.Folder;
import app.bookmark.Bookmark.Entry;
import eventbus.EventBusHolder;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import mapping.Mapper;
import persistence.EventStore;
import q4.DataSettingsFragment;
import sharing.ShareIntents;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromAction;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;
import com.fentevik.sbrowserlite.downloader.core.storage.AppDatabase;
import com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks.BookmarksAdapter;
import com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks.BrowserBookmarkItem;
import com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks.EditBookmarkActivity;
import com.fentevik.sbrowserlite.downloader.ui.main.DownloadItem;
import com.fentevik.sbrowserlite.settings.fragment.AbstractSettingsFragment;
import com.fentevik.sbrowserlite.settings.fragment.ImportExportSettingsFragment;
import com.fentevik.sbrowserlite.settings.fragment.SummaryUpdater;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DispatchCallback implements
        Mapper,
        Observer,
        androidx.appcompat.widget.f0_2.a_2,
        Preference.OnPreferenceClickListener,
        Function<Object, Object>,
        EventStore.DatabaseFunction {
    /**
     * Selects the branch in onPreferenceClick, onMenuItemClick and apply; onChanged does not read
     * it.
     */
    public final int tag;
    /**
     * What target means depends on tag, and the methods cast it without checking, so calling a
     * method that does not fit the constructor's tag can throw ClassCastException.
     */
    public final Object target;
    public final Object payload;

    /**
     * Tag 2 is the pairing that onChanged expects: the holder as target and the database as
     * payload.
     */
    public DispatchCallback(EventBusHolder holder, AppDatabase db) {
        tag = 2;
        target = holder;
        payload = db;
    }

    /**
     * Tag 3 selects the bookmark branch of onMenuItemClick.
     */
    public DispatchCallback(BookmarksAdapter.Listener listener, BrowserBookmarkItem bookmark) {
        tag = 3;
        target = listener;
        payload = bookmark;
    }

    /**
     * Tag 7 reaches the default branch of onPreferenceClick.
     */
    public DispatchCallback(Callback callback, SummaryUpdater updater) {
        tag = 7;
        target = callback;
        payload = updater;
    }

    /**
     * Tag 6 selects the bookmark-grid branch of apply.
     */
    public DispatchCallback(Folder folder, BookmarkPageFactory model) {
        tag = 6;
        target = folder;
        payload = model;
    }

    /**
     * Tag 8 selects the import branch of apply, with the key string as target.
     */
    public DispatchCallback(String key, ImportExportSettingsFragment fragment) {
        tag = 8;
        target = key;
        payload = fragment;
    }

    /**
     * Tag 4 reaches the default branch of onMenuItemClick.
     */
    public DispatchCallback(DownloadListAdapter.ItemActionListener listener, DownloadItem download) {
        tag = 4;
        target = listener;
        payload = download;
    }

    /**
     * Tag 9 has no case of its own in apply, so it reaches the default branch, which does the
     * event lookup.
     */
    public DispatchCallback(EventStore store, DeliveryContext context) {
        tag = 9;
        target = store;
        payload = context;
    }

    /**
     * Tag 5 selects the folder-picker branch of onPreferenceClick.
     */
    public DispatchCallback(DataSettingsFragment fragment, Uri uri) {
        tag = 5;
        target = fragment;
        payload = uri;
    }

    @Override
    public void onChanged(Object args) {
        EventBusHolder holder = (EventBusHolder) target;
        AppDatabase db = (AppDatabase) payload;
        List entities = (List) args;
        int i = EventBusHolder.INIT_MARKER;
        // The list is forwarded only once databaseCreated holds a non-null value; updates that
        // arrive earlier are dropped here, not queued.
        if (db.databaseCreated.getValue() != null) {
            holder.items.j(entities);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (tag) {
            case 5: {
                DataSettingsFragment fragment = (DataSettingsFragment) target;
                Uri uri = (Uri) payload;
                int i = DataSettingsFragment.INIT_MARKER;
                // Stores the save-downloads-in preference key in pendingKey first, then starts
                // folderPicker with the stored uri; returning true tells the preference framework
                // the click was handled.
                fragment.pendingKey = fragment.getString(R.string.pref_key_save_downloads_in);
                fragment.folderPicker.a(uri, null);
                return true;
            }
            default: {
                Callback callback = (Callback) target;
                SummaryUpdater updater = (SummaryUpdater) payload;
                // Any tag other than 5, including 7, delegates to the shared summary-preference
                // handler and returns its result.
                return AbstractSettingsFragment.onSummaryPreferenceClick(callback, updater, preference);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (tag) {
            case 3: {
                BookmarksAdapter.Listener listener = (BookmarksAdapter.Listener) target;
                BrowserBookmark bookmark = (BrowserBookmarkItem) payload;
                int i = BookmarksAdapter.ItemHolder.INIT_MARKER;
                // A null listener makes the click a no-op, but true is still returned, so the menu
                // treats the click as consumed.
                if (listener != null) {
                    int itemId = item.getItemId();
                    // The listener is assumed to be a BrowserBookmarksActivity; any other
                    // implementation throws ClassCastException here.
                    BrowserBookmarksActivity activity = (BrowserBookmarksActivity) listener;
                    // Item ids are matched in the order delete, edit, share; any other id does
                    // nothing.
                    if (itemId != R.id.delete_bookmark_menu) {
                        if (itemId != R.id.edit_bookmark_menu) {
                            if (itemId == R.id.share_bookmark_menu) {
                                activity.startActivity(Intent.createChooser(ShareIntents.forText(bookmark.url),
                                        activity.getString(R.string.share_via)));
                            }
                        } else {
                            Intent intent = new Intent(activity, EditBookmarkActivity.class);
                            intent.putExtra("bookmark", bookmark);
                            activity.editBookmarkLauncher.a(intent, null);
                        }
                    } else {
                        // Deletion takes a collection, so the one bookmark is wrapped in a
                        // single-element list.
                        activity.deleteBookmarks(Collections.singletonList(bookmark));
                    }
                }
                return true;
            }
            default: {
                DownloadListAdapter.ItemActionListener listener = (DownloadListAdapter.ItemActionListener) target;
                DownloadItem download = (DownloadItem) payload;
                int i = DownloadListAdapter.BaseViewHolder.INIT_MARKER;
                if (listener != null) {
                    // This branch does not interpret the id; it hands the raw menu item id and the
                    // download to the listener.
                    listener.onItemAction(item.getItemId(), download);
                }
                return true;
            }
        }
    }

    @Override
    public Object apply(Object value) {
        switch (tag) {
            // Every tag without its own case, including 9, lands here, and value must be an
            // SQLiteDatabase.
            default: {
                EventStore eventStore = (EventStore) target;
                DeliveryContext deliveryContext = (DeliveryContext) payload;
                SQLiteDatabase database = (SQLiteDatabase) value;
                PayloadFormat format = EventStore.DEFAULT_FORMAT;
                // If findContextId cannot resolve the context, the method returns false without
                // running the events query.
                Long contextId = eventStore.findContextId(database, deliveryContext);
                Boolean found;
                if (contextId == null) {
                    found = Boolean.FALSE;
                } else {
                    // LIMIT 1 stops at the first matching row, so moveToNext is true exactly when
                    // the context has at least one event.
                    Cursor cursor = eventStore.getDatabase()
                            .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                            new String[]{contextId.toString()});
                    try {
                        found = cursor.moveToNext();
                    } finally {
                        cursor.close();
                    }
                }
                return found;
            }
            case 8: {
                try {
                    return ImportExportSettingsFragment.importFrom((String) target, (ImportExportSettingsFragment) payload, (InputStream) value);
                } catch (Exception e) {
                    // Exceptions.propagate rethrows runtime exceptions and errors as they are and
                    // wraps checked ones in a RuntimeException, since this apply declares no
                    // checked exceptions.
                    throw io.reactivex.exceptions.Exceptions.propagate(e);
                }
            }
            case 6: {
                Folder folder = (Folder) target;
                BookmarkPageFactory pageFactory = (BookmarkPageFactory) payload;
                // value is a list of collections; flatten concatenates them in order before the
                // mapping starts.
                List bookmarksAndFolders = (List) value;
                // The output keeps the input order, with one GridItem per Folder or Entry.
                List entryList = CollectionsKt.flatten(bookmarksAndFolders);
                // Because flatten yields a collection, the capacity is its size; 10 is only the
                // fallback for an iterable that is not a collection.
                int capacity = CollectionsKt.collectionSizeOrDefault(entryList, 10);
                ArrayList items = new ArrayList<>(capacity);
                for (Bookmark item : (ArrayList<Bookmark>) entryList) {
                    GridItem gridItem;
                    if (item instanceof Folder) {
                        Folder childFolder = (Folder) item;
                        String folderUrl = Intrinsics.stringPlus("file://", pageFactory.getFolderFile(childFolder));
                        String folderTitle = childFolder.getTitle();
                        String iconPath = ((File) pageFactory.folderIconFile.getValue()).toString();
                        String darkIconPath = ((File) pageFactory.folderIconFileOnDark.getValue()).toString();
                        gridItem = new GridItem(folderTitle, folderUrl, iconPath, darkIconPath);
                    } else {
                        if (!(item instanceof Entry)) {
                            // An item that is neither a Folder nor an Entry aborts the whole mapping.
                            throw new NoWhenBranchMatchedException();

                        }
                        Entry bookmark = (Entry) item;
                        Uri uri = Uri.parse(bookmark.url);
                        // A null result sends the bookmark to the default icon, with an empty dark
                        // icon path.
                        ValidUri originalFileUri = androidx.appcompat.widget.ValidUriParser.parse(uri);
                        String path = "";
                        File iconFile;
                        if (originalFileUri != null) {
                            Application app = pageFactory.app;
                            // The cache name comes from the hash of originalFileUri.key, so
                            // bookmarks with equal keys share one icon file; a key hashing to -42
                            // maps to -42.png and ondark--42.png.
                            String hash = String.valueOf(originalFileUri.key.hashCode());
                            File cacheDir = app.getCacheDir();
                            String name = hash + ".png";
                            iconFile = new File(cacheDir, name);
                            // A missing icon is written asynchronously on ioScheduler from a
                            // letter icon built from the title, while the grid item already points
                            // to the path, so the file may not exist yet when the item is built.
                            if (!iconFile.exists()) {
                                Bitmap bitmap = pageFactory.iconFactory.createLetterIcon(bookmark.title);
                                LetterIconFactory factory = pageFactory.iconFactory;
                                String url = bookmark.url;
                                IconWriter writer = new IconWriter(url, factory, bitmap);
                                new CompletableFromAction(writer).subscribeOn(pageFactory.ioScheduler).subscribe();
                            }
                        } else {
                            iconFile = (File) pageFactory.defaultIconFile.getValue();
                        }
                        // The dark icon is not generated here; its path is filled in only if that
                        // file already exists, and otherwise it stays empty.
                        if (originalFileUri != null) {
                            Application app = pageFactory.app;
                            String hash = String.valueOf(originalFileUri.key.hashCode());
                            File cacheDir = app.getCacheDir();
                            String name = "ondark-" + hash + ".png";
                            File onDarkFile = new File(cacheDir, name);
                            if (onDarkFile.exists()) {
                                path = onDarkFile.toString();
                            }
                        }
                        String title = bookmark.title;
                        String url = bookmark.url;
                        String iconPath = iconFile.toString();
                        gridItem = new GridItem(title, url, iconPath, path);
                    }
                    items.add(gridItem);
                }
                // The result pairs the target folder with the grid items built from its contents.
                return new Pair<>(folder, items);
            }
            case 0: {
                ((SqliteDatabase) value).executeWithArgs((String) target, (Object[]) payload);
                return null;
            }
        }
    }
}
