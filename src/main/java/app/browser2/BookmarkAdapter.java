/*
 * Binds each BookmarkItem to a bookmark_list_item row: its title, a folder or page drawable, and
 * an edit button that shows only for entries. Row clicks and edit clicks go back to the owning
 * BrowserFragment. submitItems replaces the whole list and redraws every row.
 */
package app.browser2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.R;

import java.util.ArrayList;
import java.util.List;

import app.bookmark.Bookmark;
import app.databinding.BookmarkListItemBinding;

/**
 * The rows of the bookmark drawer: a folder opens in the drawer, a bookmark opens in the tab.
 */
public final class BookmarkAdapter extends RecyclerView.Adapter {
    private final BrowserFragment fragment;
    public final List<BookmarkItem> items = new ArrayList<>();

    public BookmarkAdapter(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    public void submitItems(List<BookmarkItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.z_2 R(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_list_item, parent, false);
        // Wrapping the row in its binding lets bind reach the edit icon through a field instead of
        // a lookup.
        return new ItemHolder(new BookmarkListItemBinding(null, row));
    }

    @Override
    public void P(RecyclerView.z_2 holder, int position) {
        // Only the bookmark is read from the item. The drawable below is picked from the
        // bookmark's type alone.
        Bookmark entry = items.get(position).bookmark;
        ((TextView) holder.q.findViewById(R.id.textBookmark)).setText(entry.getTitle());
        ((ImageView) holder.q.findViewById(R.id.faviconBookmark))
                .setImageResource(entry instanceof Bookmark.Folder ? R.drawable.ic_folder : R.drawable.ic_bookmark_page);
        View editButton = (View) ((ItemHolder) holder).binding.icon;
        // Folders hide the button, so the Bookmark.Entry cast in its listener can only run for an
        // entry.
        editButton.setVisibility(entry instanceof Bookmark.Entry ? View.VISIBLE : View.GONE);
        editButton.setOnClickListener(v -> fragment.editBookmark((Bookmark.Entry) entry));
        holder.q.setOnClickListener(v -> {
            // Anything that is not a Folder, which means every Entry, loads its url instead.
            if (entry instanceof Bookmark.Folder) {
                fragment.openFolder((Bookmark.Folder) entry);
            } else {
                fragment.openBookmark(entry.url);
            }
        });
    }

    /**
     * Keeps the binding next to the holder so that bind can use its views. The super call receives
     * the inflated row as the holder's view.
     */
    public static final class ItemHolder extends RecyclerView.z_2 {
        public final BookmarkListItemBinding binding;

        public ItemHolder(BookmarkListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
