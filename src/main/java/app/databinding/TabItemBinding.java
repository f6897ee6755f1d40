/*
 * Binding for a tab card with no bound expressions. It maps the favicon, title and delete action
 * views into slots and hands them to the base class. It then tags the root and keeps only a dirty
 * flag that each rebind clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fentevik.sbrowserlite.R;
import com.google.android.material.card.MaterialCardView;

public class TabItemBinding extends BookmarkItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.faviconTab, 1);
        sViewsWithIds.put(R.id.textTab, 2);
        sViewsWithIds.put(R.id.deleteAction, 3);
    }

    public long mDirtyFlags = -1L;

    public TabItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: the root card at 0, plus the three ids in the map.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private TabItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
            Object[] bindings) {
        // The base class takes delete action, favicon, card and title, so slots 3, 1, 0 and 2 are
        // passed in that order.
        super(bindingComponent, view, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[2]
        );
        // Removes the layout tag that the root card carried for mapBindings.
        this.cardView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final @NonNull Object object, final int branch) {
        // There are no observable fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
