package com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BookmarkItemBindingImpl;

/**
 * The rows of the bookmarks screen: a click opens a bookmark, a long click selects it, and its
 * menu button opens its menu.
 */
public class BookmarksAdapter {
    private final ViewGroup list;
    private final Listener listener;
    public final List<BrowserBookmarkItem> items = new ArrayList<>();

    public BookmarksAdapter(ViewGroup list, Listener listener) {
        this.list = list;
        this.listener = listener;
    }

    public void submitList(List<BrowserBookmark> bookmarks) {
        items.clear();
        list.removeAllViews();
        for (BrowserBookmark bookmark : bookmarks) {
            BrowserBookmarkItem item = new BrowserBookmarkItem(bookmark);
            items.add(item);
            View row = LayoutInflater.from(list.getContext()).inflate(R.layout.item_browser_bookmarks_list, list, false);
            BookmarkItemBindingImpl binding = new BookmarkItemBindingImpl(null, row);
            binding.nameText.setText(item.name);
            binding.urlText.setText(item.url);
            row.setOnClickListener(v -> listener.onItemClicked(item));
            row.setOnLongClickListener(v -> {
                item.selected = !item.selected;
                v.setActivated(item.selected);
                return true;
            });
            binding.menuButton.setOnClickListener(v -> listener.onItemMenuClicked(v, item));
            list.addView(row);
        }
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

    public interface Listener {
        void onItemClicked(BrowserBookmarkItem item);

        void onItemMenuClicked(View anchor, BrowserBookmarkItem item);
    }
}
