/*
 * Binds the bookmarks screen layout. The constructor maps the root view tree into a four-slot
 * array, hands the list, coordinator, toolbar and empty-text views to ToolbarListBinding, and
 * registers itself on the root. The layout has no variables, so dirtyFlags only records whether
 * the first pass has run: invalidateAll sets it and executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.ui.customview.EmptyRecyclerView;

public class BookmarksBinding extends ToolbarListBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 1 to 3 are found by
     * id, while slot 0, the root coordinator, is located without this map.
     */
    public static final SparseIntArray viewIdMap;
    
    
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1;
    static {
        viewIdMap = new SparseIntArray();
        
        
        
        viewIdMap.put(R.id.dtoolbar, 1);
        viewIdMap.put(R.id.bookmarks_list, 2);
        viewIdMap.put(R.id.empty_view_bookmarks_list, 3);
        
        
        
    }
    
    
    public BookmarksBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private BookmarksBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (EmptyRecyclerView) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the binding tag on the coordinator now that mapBindings has located it.
        this.coordinatorLayout.setTag(null);
        
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }
}
