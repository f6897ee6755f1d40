/*
 * Binds the main screen layout, which has no expressions of its own but includes the toolbar and
 * search interface layouts as child bindings. The constructor links each child to this binding.
 * executeBindings, hasPendingBindings and invalidateAll each handle this binding's own dirty mask
 * and then forward to both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.view.PullRefreshLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainBindingImpl extends MainBinding  {

    /**
     * Nine slots in all. Slot 1, the content LinearLayout, includes the toolbar layout at slot 2
     * and the search interface layout at slot 3, and mapBindings creates each as a child binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, 
            new String[] {"toolbar", "search_interface"},
            new int[] {2, 3},
            new int[] {R.layout.toolbar, R.layout.search_interface});
        // Views found by id take slots 4 to 8, and slot 0 is the root coordinator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 4);
        sViewsWithIds.put(R.id.content_frame, 5);
        sViewsWithIds.put(R.id.bottom_navigation, 6);
        sViewsWithIds.put(R.id.left_drawer, 7);
        sViewsWithIds.put(R.id.right_drawer, 8);
    }
    public long mDirtyFlags = -1L;

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observed fields, which onFieldChange handles as ids 0 and 1.
        super(bindingComponent, root, 2
            , (BottomNavigationView) bindings[6]
            , (PullRefreshLayout) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (DrawerLayout) bindings[4]
            , (SearchInterfaceBinding) bindings[3]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[8]
            , (ToolbarBinding) bindings[2]
            , (LinearLayout) bindings[1]
            );
        this.coordinator.setTag(null);
        // Setting mContainingBinding makes each child route its rebind requests through this
        // binding, so both are updated in the parent's pass.
        ViewDataBinding searchBinding = this.searchInterface;
        if (searchBinding != null) {
            searchBinding.mContainingBinding = this;
        }
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            toolbarBinding.mContainingBinding = this;
        }
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            // search interface binding changed
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                }
            }
            return changed;
        }
        // toolbar binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        // Clears the mask without reading it, because nothing here depends on it. It then runs the
        // toolbar's pending bindings before the search interface's.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        this.toolbar.executePendingBindings();
        this.searchInterface.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child is dirty, checking the toolbar
        // before the search interface.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.searchInterface.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind. Each child is also invalidated, so both redo all
                // their bindings in the same pass.
                mDirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        this.searchInterface.invalidateAll();
        requestRebind();
    }
}
