// Stand-in for advrecyclerview's ExpandableRecyclerViewWrapperAdapter under a short name: lays out each
// group row followed, when the group is expanded, by its child rows; h = the position translator. A tap
// on a group row expands or collapses it when the adapter allows it.
package com.h6ah4i.android.widget.advrecyclerview.expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ExpandableItemAdapter;

/**
 * Lays out each group row followed by its children while the group is expanded; child view types
 * carry the 0x40000000 flag so view creation can tell them apart, and each item count rebuilds the
 * translator from the adapter.
 */
public class b_2 extends RecyclerView.Adapter {
    private static final int CHILD_TYPE = 0x40000000;
    public final a_2 h = new a_2();
    final ExpandableItemAdapter adapter;

    b_2(ExpandableItemAdapter adapter) {
        this.adapter = adapter;
        h.build(adapter);
    }

    void setExpanded(int groupPosition, boolean expanded) {
        if (h.f(groupPosition) != expanded) {
            h.a[groupPosition] ^= a_2.EXPANDED;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        h.build(adapter);
        return h.count();
    }

    @Override
    public int J(int position) {
        long packed = h.packedPosition(position);
        int group = (int) packed;
        int child = (int) (packed >> 32);
        return child < 0 ? adapter.getGroupItemViewType(group) : adapter.getChildItemViewType(group, child) | CHILD_TYPE;
    }

    @Override
    public RecyclerView.z_2 R(ViewGroup parent, int viewType) {
        return (viewType & CHILD_TYPE) != 0 ? adapter.onCreateChildViewHolder(parent, viewType & ~CHILD_TYPE)
                : adapter.onCreateGroupViewHolder(parent, viewType);
    }

    @Override
    public void P(RecyclerView.z_2 holder, int position) {
        long packed = h.packedPosition(position);
        int group = (int) packed;
        int child = (int) (packed >> 32);
        if (child < 0) {
            adapter.onBindGroupViewHolder(holder, group, adapter.getGroupItemViewType(group));
            holder.q.setOnClickListener(v -> {
                boolean expand = !h.f(group);
                if (adapter.onCheckCanExpandOrCollapseGroup(holder, group, 0, 0, expand)) {
                    setExpanded(group, expand);
                }
            });
        } else {
            adapter.onBindChildViewHolder(holder, group, child, adapter.getChildItemViewType(group, child));
        }
    }
}
