// Stand-in for advrecyclerview's RecyclerViewExpandableItemManager: c = the wrapper adapter it made.
// b_2 and c_2 stand for its group expand and collapse listener types.
package com.h6ah4i.android.widget.advrecyclerview.expandable;

import adapter.ExpandableItemAdapter;

public class RecyclerViewExpandableItemManager {
    public com.h6ah4i.android.widget.advrecyclerview.expandable.b_2 c;

    public com.h6ah4i.android.widget.advrecyclerview.expandable.b_2 createWrappedAdapter(ExpandableItemAdapter adapter) {
        c = new com.h6ah4i.android.widget.advrecyclerview.expandable.b_2(adapter);
        return c;
    }

    public boolean isGroupExpanded(int groupPosition) {
        return c.h.f(groupPosition);
    }

    public void expandGroup(int groupPosition) {
        c.setExpanded(groupPosition, true);
    }

    public interface b_2 {
    }

    public interface c_2 {
    }
}
