/*
 * Keeps its own copy of the folder list, and submitList replaces that copy wholesale and redraws
 * every row. A row is checked when its key equals the selection held in the fragment's view model.
 * The listener field must be set before the first bind, because binding reaches the fragment
 * through it.
 */
package app.bookmarks;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.R;

import java.util.ArrayList;
import java.util.List;

import app.data.entity.DownloadFolder;
import app.menu.MenuClickListener;

/**
 * The download-folder list's rows: a folder's path, checked when it is the selected one, and its
 * remove button. The rows hand their clicks to listener.
 */
public class FolderListAdapter extends RecyclerView.Adapter {
    public FolderClickHandler listener;
    public final List<DownloadFolder> folders = new ArrayList<>();

    /**
     * Clearing and then copying means later changes to the caller's list do not reach the adapter.
     */
    public void submitList(List<DownloadFolder> list) {
        folders.clear();
        folders.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public RecyclerView.z_2 R(ViewGroup parent, int viewType) {
        return new RecyclerView.z_2(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_download_folder, parent, false)) {
        };
    }

    @Override
    public void P(RecyclerView.z_2 holder, int position) {
        DownloadFolder folder = folders.get(position);
        RadioButton name = holder.q.findViewById(R.id.folder_name);
        name.setText(folder.key);
        // equals is called on the row's key, so a null key would throw. A null selection just
        // leaves every row unchecked.
        name.setChecked(folder.key.equals(listener.fragment.viewModel.state.selectedKey));
        // Both listeners are set again on each bind, because a recycled row still holds the
        // previous folder's listeners.
        name.setOnClickListener(v -> listener.onFolderClick(folder));
        holder.q.findViewById(R.id.remove_folder).setOnClickListener(new MenuClickListener(this, folder));
    }
}
