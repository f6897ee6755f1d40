package app.bookmarks;

import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddDownloadActivity;

import app.data.entity.DownloadFolder;
import app.tasks.TaskRunnable;

/** Handles the clicks of the download-folder list for its fragment. */
public class FolderClickHandler {
    public final FolderListFragment fragment;

    public FolderClickHandler(FolderListFragment fragment) {
        this.fragment = fragment;
    }

    /** The picked folder becomes the selected one and is posted to the form, which saves there. */
    public void onFolderClick(DownloadFolder folder) {
        fragment.viewModel.state.selectedKey = folder.key;
        fragment.adapter.notifyDataSetChanged();
        new TaskRunnable(((AddDownloadActivity) fragment.requireActivity()).viewModel, folder).run();
    }
}
