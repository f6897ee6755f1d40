package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;
import com.fentevik.sbrowserlite.downloader.core.storage.AppDatabase;
import com.fentevik.sbrowserlite.downloader.ui.ResultCallback;

import app.browser2.BookmarkResultConsumer;
import app.data.dao.BookmarkDao;
import app.databinding.BookmarkFormBinding;
import app.tasks.TaskRunnable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The edit-bookmark dialog of the download manager's browser: the bookmark's name and URL, saved
 * or deleted in the browser's bookmarks. The outcome goes to the callback (the activity that shows
 * the dialog) as the result's action, with the bookmark under "bookmark".
 */
public final class BookmarkDialog {
    public static final String TAG = "BookmarkDialog";
    public final AlertDialog dialog;
    public final Object callback;
    public final BookmarkFormBinding binding;
    private final BrowserBookmark bookmark;
    private final BookmarkDao bookmarkDao;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BookmarkDialog(Activity activity, BrowserBookmark bookmark) {
        this.callback = activity;
        this.bookmark = bookmark;
        bookmarkDao = AppDatabase.getInstance(activity).bookmarkDao();
        binding = new BookmarkFormBinding(null, activity.getLayoutInflater().inflate(R.layout.ddialog_edit_bookmark, null));
        binding.name.setText(bookmark.name);
        binding.url.setText(bookmark.url);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.title_edit_bookmark)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.browser_bookmark_save, null)
                .setNeutralButton(R.string.action_delete, null)
                .setNegativeButton(android.R.string.cancel, (d, which) -> activity.finish())
                .setOnCancelListener(d -> activity.finish())
                .create();
        // The buttons are set once shown, so that a refused form keeps the dialog open.
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> applyChanges());
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> delete());
        });
        dialog.setOnDismissListener(d -> disposables.clear());
    }

    public void show() {
        dialog.show();
    }

    /** Stores the form; a blank URL is refused with an error on its field. */
    private void applyChanges() {
        String url = binding.url.getText().toString().trim();
        if (url.isEmpty()) {
            binding.layoutUrl.setError(binding.getRoot().getContext().getString(R.string.browser_bookmark_url_empty));
            return;
        }
        binding.layoutUrl.setError(null);
        BrowserBookmark changed = new BrowserBookmark(url, binding.name.getText().toString());
        // A new URL is a new key, so the bookmark under the old one goes.
        Single<Long> store = url.equals(bookmark.url) ? bookmarkDao.insert(changed)
                : bookmarkDao.delete(bookmark).flatMap(count -> bookmarkDao.insert(changed));
        // A stored bookmark goes back through TaskRunnable: dismiss, then hand on
        // "result_action_apply_changes".
        disposables.add(store.subscribeOn(Schedulers.io()).observeOn(sa.a_2.a()).subscribe(
                id -> {
                    if (id != -1) {
                        new TaskRunnable(this, changed).run();
                    } else {
                        send("result_action_apply_changes_failed", changed);
                    }
                },
                error -> send("result_action_apply_changes_failed", changed)));
    }

    private void delete() {
        disposables.add(bookmarkDao.delete(bookmark).subscribeOn(Schedulers.io()).observeOn(sa.a_2.a())
                .subscribe(new BookmarkResultConsumer(this, bookmark), error -> send("result_action_delete_bookmark_failed", bookmark)));
    }

    private void send(String action, BrowserBookmark result) {
        dialog.dismiss();
        ((ResultCallback) callback).sendResult(new Intent(action).putExtra("bookmark", result), ResultCallback.ResultCode.OK);
    }
}
