/*
 * Binds the download list layout, which has no variables; its one bound effect is bottom padding
 * on the list. The constructor maps three slots, keeps the root FrameLayout as container, clears
 * tags, registers on the root and calls invalidateAll. Its 0x1 bit is the only flag this class
 * sets, so the padding is applied on the first pass and again after each later invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.ui.customview.EmptyRecyclerView;

import adapters.DimensionConverter;

public class DownloadListBinding extends DownloadListBaseBinding {

    public static final SparseIntArray viewIdMap;
    
    
    public long dirtyFlags = -1;
    public final FrameLayout container;
    static {
        viewIdMap = new SparseIntArray();
        
        
        
        // Only the empty view is found by id; slots 0 and 1, the root and the list, are located
        // without this map.
        viewIdMap.put(R.id.empty_view_download_list, 2);
        
        
        
    }
    
    
    public DownloadListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private DownloadListBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (EmptyRecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.downloadList.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The padding replaces the bottom value rather than adding to it, so repeated full passes
        // do not make it grow. For example, a margin of 16 and a size of 56 from getDimension give
        // 72 to DimensionConverter.toPixelSize.
        if ((dirtyFlags & 0x1L) != 0) {
            // leave room below the list for the floating action button
            EmptyRecyclerView view = this.downloadList;
            float fabSize = view.getResources().getDimension(R.dimen.fab_size);
            int paddingBottom = DimensionConverter.toPixelSize(
                    this.downloadList.getResources().getDimension(R.dimen.fab_margin) + fabSize);
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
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
