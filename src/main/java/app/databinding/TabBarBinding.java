/*
 * Binds the tab bar layout into the view fields of ToolbarBinding, passing the progress view, tab
 * bar container, toolbar and root in that order. The layout has no variables, so executeBindings
 * clears the dirty bit set by invalidateAll without changing any view. That bit only makes
 * hasPendingBindings report true until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.view.ProgressBar;

public class TabBarBinding extends ToolbarBinding {

    public static final SparseIntArray viewIdMap;
    
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 3 are found by id; slot 0, the root LinearLayout, is located without this map
        // and handed to the superclass as its last argument.
        viewIdMap = new SparseIntArray();
        
        
        
        viewIdMap.put(R.id.tabBarContainer, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.progress_view, 3);
        
    }
    
    public TabBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private TabBarBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (ProgressBar) bindings[3]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        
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

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }
}
