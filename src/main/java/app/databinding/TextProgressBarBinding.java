/*
 * Binds a small layout of a root LinearLayout around a progress TextView, mapping two slots and
 * passing the text view to TextProgressBaseBinding. There are no variables, so executeBindings
 * simply clears the 0x1 bit from invalidateAll. That bit only keeps hasPendingBindings true until
 * the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.R;

public class TextProgressBarBinding extends TextProgressBaseBinding {

    public static final SparseIntArray viewIdMap;
    
    
    public long dirtyFlags = -1;
    static {
        viewIdMap = new SparseIntArray();
        
        
        
        // Only the text view in slot 1 is found by id; slot 0 is the root LinearLayout.
        viewIdMap.put(R.id.text_progress_bar, 1);
        
        
        
    }
    
    
    public TextProgressBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }
    private TextProgressBarBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        
        // Registers on the root so DataBindingUtil.getBinding(root) finds this binding, then
        // schedules the first pass.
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
