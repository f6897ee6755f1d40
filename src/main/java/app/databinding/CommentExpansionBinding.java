/*
 * Binds the expandable comment layout, whose only variable, commentText, is written into the title
 * view. The constructor maps eight slots, clears the tags on the title and the root, registers on
 * the root and schedules a full pass. setCommentText and invalidateAll each set their own dirty
 * bit, and executeBindings applies the text whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.ui.customview.ExpansionHeader;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import adapters.TextBindingAdapters;

public class CommentExpansionBinding extends CommentExpansionBaseBinding {

    /**
     * Slots 2 to 7 are found by id; slot 0, the root LinearLayout, and slot 1, the title, are
     * located without this map.
     */
    public static final SparseIntArray viewIdMap;
    
    
    /**
     * Bits: 0x1 commentText set, 0x2 full invalidation.
     */
    public long dirtyFlags = -1;
    static {
        viewIdMap = new SparseIntArray();
        
        
        
        viewIdMap.put(R.id.expansion_header, 2);
        viewIdMap.put(R.id.expandable_layout, 3);
        viewIdMap.put(R.id.divider1, 4);
        viewIdMap.put(R.id.divider2, 5);
        viewIdMap.put(R.id.layout_comment, 6);
        viewIdMap.put(R.id.comment, 7);
        
        
        
    }
    
    
    public CommentExpansionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private CommentExpansionBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (TextInputEditText) bindings[7]
            , (TextView) bindings[1]
            , (View) bindings[4]
            , (View) bindings[5]
            , (ExpandableLayout) bindings[3]
            , (ExpansionHeader) bindings[2]
            , (TextInputLayout) bindings[6]
            );
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCommentText(String commentText) {
        this.commentText = commentText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String commentTextRead = this.commentText;
        // Mask 0x3 accepts either bit. For example, if the first pass runs before setCommentText,
        // the flags are 0x2 and the title receives a null commentText; a later setCommentText sets
        // 0x1, and the next pass applies the real text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.titleView, commentTextRead);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }
}
