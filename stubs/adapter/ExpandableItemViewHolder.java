// Stand-in for advrecyclerview's AbstractExpandableItemViewHolder (renamed package "adapter").
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpandableItemViewHolder extends RecyclerView.z_2 {
    public ExpandableItemViewHolder(View itemView) {
        super(itemView);
    }
}
