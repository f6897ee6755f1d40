/*
 * Binds the main browser layout and relays its BrowserController to the two included layouts, the
 * address bar and the progress bar. The constructor maps five slots, makes both includes report to
 * this binding, tags the root and schedules a full pass. setViewModel and invalidateAll set dirty
 * bits that make executeBindings push the controller into both includes, while a field change from
 * an include only schedules a rebind. Each pass ends by running the includes' own pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserController;
import com.google.android.material.bottomappbar.BottomAppBar;

public class BrowserBinding extends BrowserBaseBinding {

    /**
     * Describes which included layouts sit inside which mapped views, so that mapBindings can
     * place their bindings into the array.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewIdMap;
    
    /**
     * Bits: 0x1 progress-bar include changed, 0x2 address-bar include changed, 0x4 view model set,
     * 0x8 full invalidation.
     */
    public long dirtyFlags = -1;

    static {
        
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The progress bar layout is included under slot 0, the root coordinator, and its binding
        // lands in slot 3.
        includes.setIncludes(0, new String[] {"browser_progress_bar"}
            , new int[] {3}
            , new int[] {com.fentevik.sbrowserlite.R.layout.browser_progress_bar});
        // The address bar layout is included under slot 1, the bottom app bar, and its binding
        // lands in slot 2.
        includes.setIncludes(1, new String[] {"browser_address_bar"}
            , new int[] {2}
            , new int[] {com.fentevik.sbrowserlite.R.layout.browser_address_bar});
        
        viewIdMap = new SparseIntArray();
        
        viewIdMap.put(com.fentevik.sbrowserlite.R.id.web_view, 4);
        
    }
    
    public BrowserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private BrowserBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Local field ids 0 and 1 stand for the progress-bar and address-bar includes, matching
        // the cases in onFieldChange.
        super(bindingComponent, root
            , 2
            , (UrlInputBaseBinding) bindings[2]
            , (BottomAppBar) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (ProgressBarBaseBinding) bindings[3]
            , (WebView) bindings[4]
            );
        // the included layouts report their changes to this binding
        ViewDataBinding addressBar = this.addressBarBinding;
        if (addressBar != null) {
            addressBar.mContainingBinding = this;
        }
        this.bottomAppBar.setTag(null);
        this.coordinatorLayout.setTag(null);
        ViewDataBinding progressBar = this.progressBarBinding;
        if (progressBar != null) {
            progressBar.mContainingBinding = this;
        }
        
        root.setTag(com.fentevik.sbrowserlite.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Returning true tells ViewDataBinding to schedule a rebind; unknown local ids return false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarBinding((ProgressBarBaseBinding) object, fieldId);
            case 1 :
                return onChangeAddressBarBinding((UrlInputBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarBinding(ProgressBarBaseBinding progressBarBinding, int fieldId) {
        // Only field id 0 of the include marks this binding dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressBarBinding(UrlInputBaseBinding addressBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes so their observations follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        addressBarBinding.setLifecycleOwner(lifecycleOwner);
        progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(BrowserController viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fentevik.sbrowserlite.downloader.ui.browser.BrowserController viewModel = this.viewModel;
        // Mask 0xc covers the view-model bit 0x4 and the full-invalidation bit 0x8. For example,
        // after setViewModel the flags hold 0x4, and 0x4 & 0xc is nonzero, so both includes
        // receive the controller. A lone include change (0x1 or 0x2) skips this step.
        if ((dirtyFlags & 0xcL) != 0) {
            this.addressBarBinding.setViewModel(viewModel);
            this.progressBarBinding.setViewModel(viewModel);
        }
        // Runs on every pass, so include updates scheduled through onFieldChange are applied in
        // the same pass.
        addressBarBinding.executePendingBindings();
        progressBarBinding.executePendingBindings();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (addressBarBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        addressBarBinding.invalidateAll();
        progressBarBinding.invalidateAll();
        requestRebind();
    }
}
