package app.repo;

import app.bookmarks.FolderViewModel;
import app.data.KeyRepository;
import app.data.entity.BookmarkChangedEvent;
import io.reactivex.functions.Action;

/** Deletes a folder from the download-folder list's database. */
public final class BookmarkChangeAction implements Action {
    private final FolderViewModel viewModel;
    private final BookmarkChangedEvent event;

    public BookmarkChangeAction(FolderViewModel viewModel, BookmarkChangedEvent event) {
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public void run() {
        ((KeyRepository) viewModel.source).folderDao.deleteFolder(event);
    }
}
