/*
 * Builds the drawer view once, at construction. It wires the star button and the title, then lists
 * the top level. Listing, checking and changing bookmarks all go through BookmarkRepository on the
 * io scheduler. Results are passed to helper consumers built with this fragment.
 * folderState.currentFolder decides whether the star toggles the page's bookmark or goes back, and
 * it also decides which folder the completion callbacks reload.
 */
package app.browser2;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;

import java.util.List;

import app.bitmap.LetterIconFactory;
import app.bookmark.Bookmark;
import app.databinding.BookmarkFormBinding;
import app.databinding.BookmarkListBinding;
import app.folder.FolderController;
import app.inject.AppGraphImpl;
import app.menu.BrowserMenuPopup;
import app.repo.BookmarkRepository;
import app.ui.Injector;
import bookmarkpage.BookmarkPageFactory;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The browser's bookmark drawer: the bookmarks of the current folder, folders first at the top
 * level. At the top level its star adds the current page to the bookmarks or removes it; in a
 * folder the same button goes back to the top level.
 */
public class BrowserFragment implements FolderController {
    public final BrowserActivity activity;
    public final BookmarkListBinding drawerBinding;
    public final FolderState folderState = new FolderState();
    public final BookmarkAdapter bookmarkAdapter;
    public ImageView bookmarkButton;
    /**
     * Holds only the latest star-check subscription. It is kept apart from disposables.
     */
    public Disposable bookmarkCheckDisposable;
    private final BookmarkRepository bookmarkModel;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BrowserFragment(BrowserActivity activity, BookmarkRepository bookmarkModel) {
        this.activity = activity;
        this.bookmarkModel = bookmarkModel;
        // Inflated with no parent, so the layout params on the layout's root element are not
        // applied here.
        drawerBinding = new BookmarkListBinding(null, LayoutInflater.from(activity).inflate(R.layout.bookmark_drawer_view, null));
        drawerBinding.setSessionsAdapter(this);
        bookmarkAdapter = new BookmarkAdapter(this);
        drawerBinding.list.setAdapter(bookmarkAdapter);
        // The drawer's icon view serves as the star. toggleBookmark reads its selected state to
        // choose between adding and removing.
        bookmarkButton = drawerBinding.icon;
        bookmarkButton.setOnClickListener(v -> {
            if (folderState.isRootFolder()) {
                toggleBookmark(activity.tabsManager().pageUrl());
            } else {
                // Back to the top level. The star is checked again for the tab's page, because
                // inside a folder it was acting as a back button.
                setFolder(null, true);
                updateBookmarkIndicator(activity.tabsManager().pageUrl());
            }
        });
        // The title opens the bookmarks page of the folder shown in the tab.
        drawerBinding.message.setOnClickListener(v -> {
            // Read when the title is clicked, so the page opened is for the folder shown at that
            // moment.
            String folder = folderState.currentFolder;
            AppGraphImpl graph = (AppGraphImpl) Injector.component(activity);
            // Building the page is deferred into the lambda given to openPage.
            BrowserMenuPopup.openPage(activity, () -> {
                BookmarkPageFactory pages = new BookmarkPageFactory(activity.getApplication(), bookmarkModel,
                        new LetterIconFactory(activity.getApplication(), graph.logger.get()), graph.ioExecutor.get());
                String topLevel = pages.buildPage();
                return folder == null ? topLevel : "file://" + pages.getFolderFile(new Bookmark.Folder.Named("folder://" + folder, folder));
            });
            activity.bookmarksDialog.dismiss();
        });
        // Starts at the top level, without animation.
        setFolder(null, false);
    }

    public BookmarkListBinding getIBinding() {
        return drawerBinding;
    }

    public BookmarkRepository getBookmarkModel$SBrowser1_6_release() {
        return bookmarkModel;
    }

    public Resources getResources() {
        return activity.getResources();
    }

    /** Lists the folder's bookmarks, and the folders before them at the top level (null). */
    public void setFolder(String folder, boolean animate) {
        // The defer makes the Callable run only on subscription. subscribeOn(io) below puts that
        // subscription on the io scheduler.
        Single<List<Bookmark.Folder>> folders = Single.defer(new DataCallable(folder, this));
        // concat emits the folder list first and then the bookmarks of the folder. toList gathers
        // both into one list, which listMapper maps before the consumer receives it on the
        // observing scheduler.
        disposables.add(Single.<List<? extends Bookmark>>concat(folders, bookmarkModel.listBookmarksIn(folder)).toList().map(MappingFunction.listMapper)
                .subscribeOn(Schedulers.io()).observeOn(sa.a_2.a()).subscribe(new BookmarkListConsumer(this, folder, animate)));
    }

    /** Sets the star on when the page is a bookmark; the app's own pages can't be bookmarked. */
    public void updateBookmarkIndicator(String url) {
        // Each call overwrites the field, so only the newest check's subscription is kept.
        bookmarkCheckDisposable = bookmarkModel.isBookmark(url).subscribeOn(Schedulers.io()).observeOn(sa.a_2.a())
                .subscribe(new BookmarkResultConsumer(this, url));
    }

    private void toggleBookmark(String url) {
        // With no page URL, or an empty one, the bookmarks stay unchanged.
        if (url == null || url.isEmpty()) {
            return;
        }
        // The URL also serves as the title, and the entry goes at position 0 in the top-level
        // folder.
        Bookmark.Entry entry = new Bookmark.Entry(url, url, 0, Bookmark.Folder.Root.INSTANCE);
        // A selected star means the page is already a bookmark, so it is removed; otherwise it is
        // added. ignoreElement turns either result into a Completable, so both branches share one
        // type.
        Completable change = bookmarkButton.isSelected() ? bookmarkModel.removeBookmark(entry).ignoreElement()
                : bookmarkModel.addBookmark(entry).ignoreElement();
        disposables.add(change.subscribeOn(Schedulers.io()).observeOn(sa.a_2.a()).subscribe(new DelegatingTask(this, 0)));
    }

    /** The edit form: title, URL and folder ("" for the top level). */
    public void editBookmark(Bookmark.Entry entry) {
        BookmarkFormBinding form = new BookmarkFormBinding(null, LayoutInflater.from(activity).inflate(R.layout.ddialog_edit_bookmark, null));
        EditText folderInput = form.getRoot().findViewById(R.id.folder);
        form.getRoot().findViewById(R.id.layout_folder).setVisibility(View.VISIBLE);
        form.name.setText(entry.title);
        form.url.setText(entry.url);
        // The top-level folder's title is "", so for its bookmarks the folder field starts empty.
        folderInput.setText(entry.folder.title);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_edit_bookmark)
                .setView(form.getRoot())
                .setPositiveButton(R.string.browser_bookmark_save, (dialog, which) -> {
                    // Trimmed, so a field of only spaces counts as empty and the bookmark saves to
                    // the top level.
                    String folder = folderInput.getText().toString().trim();
                    Bookmark.Entry edited = new Bookmark.Entry(form.url.getText().toString().trim(), form.name.getText().toString(),
                            entry.position, folder.isEmpty() ? Bookmark.Folder.Root.INSTANCE : new Bookmark.Folder.Named("folder://" + folder, folder));
                    // An empty URL stops the save with no message. The dialog still closes, as it
                    // always does after a positive-button click.
                    if (edited.url.isEmpty()) {
                        return;
                    }
                    // The original entry goes in next to the edited one, so the repository
                    // receives both the old values and the new ones.
                    disposables.add(bookmarkModel.replaceBookmark(entry, edited).subscribeOn(Schedulers.io()).observeOn(sa.a_2.a())
                            .subscribe(new DelegatingTask(this, 0)));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void openBookmark(String url) {
        // The URL is loaded first. The dialog is then dismissed only if one exists.
        activity.browserController.loadUrl(url);
        if (activity.bookmarksDialog != null) {
            activity.bookmarksDialog.dismiss();
        }
    }

    @Override
    public void openFolder(Bookmark.Folder folder) {
        // In a folder the button goes back, whichever page is shown.
        bookmarkButton.setEnabled(true);
        setFolder(folder.title, true);
    }

    /** A bookmark was added or removed: the list and the star follow. */
    @Override
    public void onActionComplete() {
        // Reloads whatever folder is shown, or the top level when it is null, without animation.
        setFolder(folderState.currentFolder, false);
        updateBookmarkIndicator(activity.tabsManager().pageUrl());
    }

    @Override
    public void onSecondaryActionComplete() {
        // Only the list is reloaded here. The star keeps its current state.
        setFolder(folderState.currentFolder, false);
    }

    /** The folder shown: null at the top level. */
    public static final class FolderState {
        public String currentFolder;

        public boolean isRootFolder() {
            return currentFolder == null;
        }
    }
}
