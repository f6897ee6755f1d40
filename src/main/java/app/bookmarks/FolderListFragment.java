package app.bookmarks;

import androidx.fragment.app.Fragment;

/** The download-folder list: its view model and the background work it started. */
public class FolderListFragment extends Fragment {
    public final ta.b_2 disposables = new ta.b_2();
    public FolderViewModel viewModel;
}
