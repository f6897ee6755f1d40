/*
 * Adapts a list of DrawerGroup sections, each with DrawerChild rows, to an expandable
 * RecyclerView. Group rows bind their title and the expanded state reported by the expandable item
 * manager. Child rows bind name and icon, are drawn activated when their id equals the group's
 * selectedId, and get a DrawerItemClickListener that carries out selection. Group and child ids
 * come from their id fields, with -1 for a null entry.
 */
package app.drawer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.ui.customview.ExpansionHeader;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.util.ArrayList;
import java.util.List;

import adapter.ExpandableItemAdapter;
import adapter.ExpandableItemViewHolder;
import layout.ViewInflation;

public class DrawerAdapter extends ExpandableItemAdapter {
    public List<DrawerGroup> items;
    public ClickListener listener;
    public RecyclerViewExpandableItemManager expandableManager;

    public DrawerAdapter(List<DrawerGroup> items,
                         RecyclerViewExpandableItemManager expMgr, ClickListener listener) {
        // The list is copied, so adding to the caller's list later does not change the group
        // count, but the DrawerGroup objects are shared and selection changes made on them show
        // here.
        this.items = new ArrayList<>(items);
        this.expandableManager = expMgr;
        this.listener = listener;
        this.X(true);
    }

    @Override
    public int getGroupCount() {
        return this.items.size();
    }

    public DrawerGroup getGroup(int groupPosition) {
        // Range-checked access; getChildCount and the id methods call items.get directly, so an
        // out-of-range position there fails inside the list instead.
        if (groupPosition >= 0 && groupPosition < getGroupCount()) {
            return this.items.get(groupPosition);
        } else {
            throw new IndexOutOfBoundsException("position=" + groupPosition);
        }
    }

    @Override
    public int getChildCount(int groupPosition) {
        DrawerGroup group = this.items.get(groupPosition);
        // A null group reports no children.
        return group == null ? 0 : group.children.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        DrawerGroup group = items.get(groupPosition);
        // A null group gets id -1; children of a null group also report -1 below.
        return (group == null ? -1L : group.id);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        DrawerGroup group = this.items.get(groupPosition);
        if (group == null) { return -1; }
        DrawerChild child = group.children.get(childPosition);
        return (child == null ? -1 : child.id);
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // Every child and group uses view type 0, so one holder layout serves each.
        return 0;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    @Override
    public RecyclerView.z_2 onCreateChildViewHolder(ViewGroup p, int vt) {
        return new ChildViewHolder(ViewInflation.inflate(p, R.layout.drawer_item, p, false));
    }

    @Override
    public RecyclerView.z_2 onCreateGroupViewHolder(ViewGroup p, int vt) {
        return new GroupViewHolder(ViewInflation.inflate(p, R.layout.drawer_group_header, p, false));
    }


    @Override
    public void onBindGroupViewHolder(RecyclerView.z_2 holder, int groupPosition, int viewType) {
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        groupHolder.header.setText(getGroup(groupPosition).title);
        // Expanded state comes from the manager, not from DrawerGroup.expanded, so the header
        // matches what the list shows.
        groupHolder.header.setExpanded(expandableManager.isGroupExpanded(groupPosition));
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.z_2 holder, int groupPosition, int childPosition, int viewType) {
        ChildViewHolder childHolder = (ChildViewHolder) holder;
        DrawerGroup group = getGroup(groupPosition);
        DrawerChild child = group.children.get(childPosition);
        childHolder.name.setText(child.name);
        childHolder.icon.setImageResource(child.icon);
        // The selected child of each group is drawn checked.
        childHolder.q.setActivated(child.id == group.selectedId);
        // A new listener is made on each bind and keeps the group position of this bind.
        childHolder.q.setOnClickListener(new DrawerItemClickListener(this, group, child, groupPosition));
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.z_2 holder, int groupPosition, int x, int y, boolean expand) {
        RecyclerView.z_2 groupHolder = (GroupViewHolder) holder;
        // A group may expand or collapse only while its holder's q view is both enabled and
        // clickable.
        return groupHolder.q.isEnabled() && groupHolder.q.isClickable();
    }


    /**
     * Has no methods; DrawerItemClickListener casts it to StoragePermissionCallback, which
     * implements it, before use.
     */
    public interface ClickListener {
    }

    public static class GroupViewHolder extends ExpandableItemViewHolder {
        public ExpansionHeader header;

        public GroupViewHolder(View itemView) {
            super(itemView);
            // The root of drawer_group_header must be an ExpansionHeader, or this cast throws
            // ClassCastException.
            header = (ExpansionHeader) itemView;
        }
    }

    public static class ChildViewHolder extends ExpandableItemViewHolder {
        public ImageView icon;
        public TextView name;

        public ChildViewHolder(View v) {
            super(v);
            // Both views are looked up once here by id in the drawer_item layout and reused on
            // each bind.
            this.icon = v.findViewById(R.id.icon);
            this.name = v.findViewById(R.id.name);
        }
    }
}
