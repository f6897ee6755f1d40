package com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BookmarkItemBindingImpl;

/**
 * The rows of the bookmarks screen: a click opens a bookmark, a long click selects it, and its
 * menu button opens its menu.
 */
public class BookmarksAdapter extends RecyclerView.Adapter {
    private final Listener listener;
    public final List<BrowserBookmarkItem> items = new ArrayList<>();

    public BookmarksAdapter(Listener listener) {
        this.listener = listener;
    }

    public void submitList(List<BrowserBookmark> bookmarks) {
        items.clear();
        for (BrowserBookmark bookmark : bookmarks) {
            items.add(new BrowserBookmarkItem(bookmark));
        }
        notifyDataSetChanged();
    }

    public List<BrowserBookmark> getSelected() {
        List<BrowserBookmark> selected = new ArrayList<>();
        for (BrowserBookmarkItem item : items) {
            if (item.selected) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.z_2 R(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browser_bookmarks_list, parent, false);
        return new ItemHolder(new BookmarkItemBindingImpl(null, row));
    }

    @Override
    public void P(RecyclerView.z_2 holder, int position) {
        BookmarkItemBindingImpl binding = ((ItemHolder) holder).binding;
        BrowserBookmarkItem item = items.get(position);
        binding.nameText.setText(item.name);
        binding.urlText.setText(item.url);
        holder.q.setActivated(item.selected);
        holder.q.setOnClickListener(v -> listener.onItemClicked(item));
        holder.q.setOnLongClickListener(v -> {
            item.selected = !item.selected;
            v.setActivated(item.selected);
            return true;
        });
        binding.menuButton.setOnClickListener(v -> listener.onItemMenuClicked(v, item));
    }

    public static class ItemHolder extends RecyclerView.z_2 {
        public static final int INIT_MARKER = 0;
        public final BookmarkItemBindingImpl binding;

        public ItemHolder(BookmarkItemBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface Listener {
        void onItemClicked(BrowserBookmarkItem item);

        void onItemMenuClicked(View anchor, BrowserBookmarkItem item);
    }
}
