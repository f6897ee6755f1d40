package com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;
import com.fentevik.sbrowserlite.downloader.core.storage.AppDatabase;

import app.data.dao.BookmarkDao;
import app.databinding.BookmarkFormBinding;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Edits the name and URL of a bookmark, or deletes it, and sends the outcome back as the result's
 * action with the bookmark under "bookmark".
 */
public class EditBookmarkActivity extends AppCompatActivity {
    public BookmarkFormBinding binding;
    private BrowserBookmark bookmark;
    private BookmarkDao bookmarkDao;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_edit_bookmark);
        binding = new BookmarkFormBinding(null, getLayoutInflater().inflate(R.layout.ddialog_edit_bookmark, null));
        setContentView(binding.getRoot());
        bookmark = getIntent().getParcelableExtra("bookmark");
        bookmarkDao = AppDatabase.getInstance(this).bookmarkDao();
        binding.name.setText(bookmark.name);
        binding.url.setText(bookmark.url);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_bookmark, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.apply_bookmark_menu) {
            applyChanges();
            return true;
        } else if (item.getItemId() == R.id.delete_bookmark_menu) {
            send(bookmarkDao.delete(bookmark).map(count -> count > 0), "result_action_delete_bookmark", bookmark);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Stores the form; a blank URL is refused with an error on its field. */
    private void applyChanges() {
        String url = binding.url.getText().toString().trim();
        if (url.isEmpty()) {
            binding.layoutUrl.setError(getString(R.string.browser_bookmark_url_empty));
            return;
        }
        binding.layoutUrl.setError(null);
        BrowserBookmark changed = new BrowserBookmark(url, binding.name.getText().toString());
        // A new URL is a new key, so the bookmark under the old one goes.
        Single<Boolean> store = url.equals(bookmark.url) ? bookmarkDao.insert(changed).map(id -> id != -1)
                : bookmarkDao.delete(bookmark).flatMap(count -> bookmarkDao.insert(changed)).map(id -> id != -1);
        send(store, "result_action_apply_changes", changed);
    }

    private void send(Single<Boolean> change, String action, BrowserBookmark result) {
        disposables.add(change.onErrorReturnItem(false).subscribeOn(Schedulers.io()).observeOn(sa.a_2.a())
                .subscribe(done -> {
                    setResult(RESULT_OK, new Intent(done ? action : action + "_failed").putExtra("bookmark", result));
                    finish();
                }));
    }
}
