/*
 * Binds the toolbar buttons layout, which embeds the search layout as its own binding. The
 * constructor maps eight slots, makes the search binding report to this one, clears the button and
 * root tags and schedules a full pass. A full pass sets tooltip text on the back, forward, reload
 * and home buttons. Every pass then runs the search binding's pending work, and hasPendingBindings
 * and invalidateAll also reach into that binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.icon.TabCountView;

import com.fentevik.sbrowserlite.R;

public class ToolbarButtonsBinding extends ToolbarButtonsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewIdMap;
    
    public long dirtyFlags = -1;

    static {
        
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The search layout is included under slot 0, the root LinearLayout, and its binding lands
        // in slot 5.
        includes.setIncludes(0, new String[] {"search"}
            , new int[] {5}
            , new int[] {R.layout.search});
        
        viewIdMap = new SparseIntArray();
        
        // The tab count view and the more button are found by id at slots 6 and 7; the other four
        // buttons, at slots 1 to 4, are located without this map.
        viewIdMap.put(R.id.tabs_button, 6);
        viewIdMap.put(R.id.button_more, 7);
        
    }
    
    public ToolbarButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    private ToolbarButtonsBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // One local field, id 0, stands for the search binding, matching the case in
        // onFieldChange.
        super(bindingComponent, root
            , 1
            , (SearchBarBinding) bindings[5]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[1]
            , (TabCountView) bindings[6]
            );
        // the included search layout reports its changes to this binding
        ViewDataBinding binding = this.searchBar;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        this.backButton.setTag(null);
        this.forwardButton.setTag(null);
        this.reloadButton.setTag(null);
        this.homeButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBar((SearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBar(SearchBarBinding searchBar, int fieldId) {
        // Field id 0 of the search binding sets bit 0x1 and returns true so that a rebind is
        // scheduled; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so tooltips are set on the first pass and after
        // each full invalidation, but not when only the search bar changed (0x1).
        if ((dirtyFlags & 0x2L) != 0) {
            TooltipBindings.setTooltipText(this.backButton, R.string.action_back, this.backButton);
            TooltipBindings.setTooltipText(this.forwardButton, R.string.action_forward, this.forwardButton);
            TooltipBindings.setTooltipText(this.reloadButton, R.string.action_reload, this.reloadButton);
            TooltipBindings.setTooltipText(this.homeButton, R.string.home, this.homeButton);
        }
        // Runs on every pass, so search changes flagged by onChangeSearchBar are applied.
        searchBar.executePendingBindings();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        searchBar.invalidateAll();
        requestRebind();
    }
}
