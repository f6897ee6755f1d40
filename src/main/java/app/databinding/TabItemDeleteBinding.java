/*
 * Binding for a tab card with a delete button and no bound expressions. It maps five views into
 * slots, passes them to the base class in its parameter order and tags the root with itself. It
 * keeps only a dirty flag, which each rebind clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fentevik.sbrowserlite.R;
import com.google.android.material.card.MaterialCardView;

public class TabItemDeleteBinding extends TabCardBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.faviconTab, 1);
        sViewsWithIds.put(R.id.textTab, 2);
        sViewsWithIds.put(R.id.deleteAction, 3);
        sViewsWithIds.put(R.id.deleteButton, 4);
    }

    public long mDirtyFlags = -1L;

    public TabItemDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: the root card at 0 and the four mapped ids at 1 to 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private TabItemDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
            Object[] bindings) {
        // Slot 3 is the delete action container, a FrameLayout here, and slot 4 is the delete
        // button. The favicon, card and title come from slots 1, 0 and 2.
        super(bindingComponent, view, 0
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[2]
        );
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
        // Returns false because nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
