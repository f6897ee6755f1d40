/*
 * Lists the stored bookmarks through a database subscription set up in onCreate, lets the user
 * pick one for the screen that started this one, and runs delete, edit and share from the toolbar
 * and from a popup on each row. The list query and each delete are RxJava calls whose
 * subscriptions all go into one CompositeDisposable, which onDestroy clears. Editing starts
 * EditBookmarkActivity without waiting for a result, since the list follows the query and not
 * returned data.
 */
package com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;
import com.fentevik.sbrowserlite.downloader.core.storage.AppDatabase;

import java.util.Collections;
import java.util.List;

import app.browser.listeners.ErrorLogger;
import app.browser2.BookmarkResultConsumer;
import app.data.dao.BookmarkDao;
import app.databinding.BookmarksBinding;
import app.menu.ActionConsumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import sharing.ShareIntents;

/**
 * The bookmarks of the download manager's browser: opens one in the browser, edits one, or deletes
 * the selected ones.
 */
public class BrowserBookmarksActivity extends AppCompatActivity implements BookmarksAdapter.Listener {
    public ActivityResultLauncher<Intent> editBookmarkLauncher;
    public BookmarksBinding binding;
    private BookmarksAdapter adapter;
    private BookmarkDao bookmarkDao;
    /**
     * Holds the list query and every pending delete so that onDestroy can drop them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new BookmarksBinding(null, getLayoutInflater().inflate(R.layout.activity_browser_bookmarks, null));
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        adapter = new BookmarksAdapter(this);
        binding.bookmarksList.setAdapter(adapter);
        binding.bookmarksList.setEmptyView(binding.emptyView);
        // The list follows the stored bookmarks, so an edit shows without handling its result.
        editBookmarkLauncher = new ActivityResultLauncher<Intent>() {
            @Override
            public void a(Intent intent, Object options) {
                startActivity(intent);
            }
        };
        bookmarkDao = AppDatabase.getInstance(this).bookmarkDao();
        // The query runs on the IO scheduler and delivers on sa.a_2.a(); each emission goes to an
        // ActionConsumer built on this activity, and errors go to ErrorLogger.INSTANCE.
        disposables.add(bookmarkDao.getAllBookmarks().subscribeOn(Schedulers.io()).observeOn(sa.a_2.a())
                .subscribe(new ActionConsumer(this), ErrorLogger.INSTANCE));
    }

    @Override
    protected void onDestroy() {
        // Disposing the subscriptions here stops query emissions and delete results from reaching
        // an activity that is being destroyed.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser_bookmarks, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_bookmark_menu) {
            // With no rows selected this list is empty, and deleteBookmarks returns without
            // touching the database.
            deleteBookmarks(adapter.getSelected());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showBookmarks(List<BrowserBookmark> bookmarks) {
        adapter.submitList(bookmarks);
    }

    public void deleteBookmarks(List<BrowserBookmark> bookmarks) {
        // Skips the database call when there is nothing to delete, as happens for a toolbar delete
        // with no selection.
        if (bookmarks.isEmpty()) {
            return;
        }
        // The result goes to a BookmarkResultConsumer given this activity and the same list that
        // was deleted.
        disposables.add(bookmarkDao.deleteAll(bookmarks).subscribeOn(Schedulers.io()).observeOn(sa.a_2.a())
                .subscribe(new BookmarkResultConsumer(this, bookmarks), ErrorLogger.INSTANCE));
    }

    @Override
    public void onItemClicked(BrowserBookmarkItem item) {
        // The caller gets a BrowserBookmark built from the item, not the item itself, under the
        // action "action_open_bookmark" and the extra "bookmark".
        setResult(RESULT_OK, new Intent("action_open_bookmark").putExtra("bookmark", new BrowserBookmark(item)));
        finish();
    }

    @Override
    public void onItemMenuClicked(View anchor, BrowserBookmarkItem item) {
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.inflate(R.menu.browser_bookmark_item);
        popup.setOnMenuItemClickListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.delete_bookmark_menu) {
                deleteBookmarks(Collections.singletonList(item));
            } else if (itemId == R.id.edit_bookmark_menu) {
                Intent intent = new Intent(this, EditBookmarkActivity.class);
                intent.putExtra("bookmark", new BrowserBookmark(item));
                // Goes through the launcher, which only calls startActivity, so no edited bookmark
                // comes back here.
                editBookmarkLauncher.a(intent, null);
            } else if (itemId == R.id.share_bookmark_menu) {
                // Shares only the bookmark's URL as text, through a system chooser.
                startActivity(Intent.createChooser(ShareIntents.forText(item.url), getString(R.string.share_via)));
            }
            return true;
        });
        popup.show();
    }
}
