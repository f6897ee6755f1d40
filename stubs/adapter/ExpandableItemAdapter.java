// Stand-in for advrecyclerview's AbstractExpandableItemAdapter (renamed package "adapter"): groups with
// children, shown through the adapter that RecyclerViewExpandableItemManager.createWrappedAdapter makes.
package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpandableItemAdapter extends RecyclerView.Adapter {
    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract long getGroupId(int groupPosition);

    public abstract long getChildId(int groupPosition, int childPosition);

    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    public abstract RecyclerView.z_2 onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.z_2 onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(RecyclerView.z_2 holder, int groupPosition, int viewType);

    public abstract void onBindChildViewHolder(RecyclerView.z_2 holder, int groupPosition, int childPosition, int viewType);

    public abstract boolean onCheckCanExpandOrCollapseGroup(RecyclerView.z_2 holder, int groupPosition, int x, int y, boolean expand);

    /** The wrapped adapter lays out the rows; this one is never set on a list by itself. */
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.z_2 R(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("use RecyclerViewExpandableItemManager.createWrappedAdapter");
    }

    @Override
    public void P(RecyclerView.z_2 holder, int position) {
        throw new UnsupportedOperationException("use RecyclerViewExpandableItemManager.createWrappedAdapter");
    }
}
