/*
 * Deletes one download folder from the database when run as an Rx Action; the view model's source
 * must be a KeyRepository, since run casts it to reach its folder DAO.
 */
package app.repo;

import app.bookmarks.FolderViewModel;
import app.data.KeyRepository;
import app.data.entity.DownloadFolder;
import io.reactivex.functions.Action;

/** Deletes a folder from the download-folder list's database. */
public final class FolderDeleteAction implements Action {
    private final FolderViewModel viewModel;
    private final DownloadFolder folder;

    public FolderDeleteAction(FolderViewModel viewModel, DownloadFolder folder) {
        this.viewModel = viewModel;
        this.folder = folder;
    }

    @Override
    public void run() {
        ((KeyRepository) viewModel.source).folderDao.deleteFolder(folder);
    }
}
