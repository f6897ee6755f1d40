/*
 * A RecyclerView that swaps its own visibility with a separate empty view, based on the adapter's
 * item count.
 */
package com.fentevik.sbrowserlite.downloader.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that shows its empty view instead of itself while it has no rows.
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // Runs the check at once; with no adapter set yet it changes nothing, so the views match
        // the count only if the adapter was set first.
        onItemsChanged();
    }

    @Override
    protected void onItemsChanged() {
        // Example: zero items shows the empty view and hides the list; three items do the reverse.
        if (emptyView != null && getAdapter() != null) {
            boolean empty = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
