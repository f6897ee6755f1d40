/*
 * Binds the browser layout with a top app bar. It maps six views, two of them included layouts,
 * passes one BrowserController to both included bindings and gives them the same lifecycle owner.
 * setViewModel and invalidateAll set bits and request a rebind. executeBindings then takes and
 * clears the bits under the lock and forwards the view model, and hasPendingBindings reports work
 * here or in either include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserController;
import com.fentevik.sbrowserlite.downloader.ui.customview.NestedWebView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The browser with a top app bar, bound as BrowserBinding binds the bottom one. Flag bits: 0x1 a
 * new viewModel, 0x2 a full invalidate.
 */
public class ActivityBrowserTopAppBarBinding extends BrowserAppBarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        // 6 slots: root 0, app bar 1, toolbar 2, address bar 3, progress bar 4, web view 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The app bar (slot 1) holds the included progress bar layout, whose binding lands at
        // index 4.
        includes.setIncludes(1, new String[] {"browser_progress_bar"}
            , new int[] {4}
            , new int[] {com.fentevik.sbrowserlite.R.layout.browser_progress_bar});
        // The toolbar (slot 2) holds the included address bar layout, whose binding lands at index
        // 3.
        includes.setIncludes(2, new String[] {"browser_address_bar"}
            , new int[] {3}
            , new int[] {com.fentevik.sbrowserlite.R.layout.browser_address_bar});
        viewIdMap = new SparseIntArray();
        // Only the web view is looked up by its view id, at index 5.
        viewIdMap.put(com.fentevik.sbrowserlite.R.id.web_view, 5);
    }

    public ActivityBrowserTopAppBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private ActivityBrowserTopAppBarBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (UrlInputBaseBinding) bindings[3]
            , (AppBarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (Toolbar) bindings[2]
            , (ProgressBarBaseBinding) bindings[4]
            , (NestedWebView) bindings[5]
            );
        this.addressBarBinding.mContainingBinding = this;
        this.appBar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.toolbar.setTag(null);
        this.progressBarBinding.mContainingBinding = this;
        root.setTag(com.fentevik.sbrowserlite.R.id.dataBinding, this);
        // Sets the full-invalidate bit, so the first bind forwards the view model even if
        // setViewModel is never called, in which case it forwards null.
        invalidateAll();
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so both included bindings run under the same lifecycle as this one.
        addressBarBinding.setLifecycleOwner(lifecycleOwner);
        progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(BrowserController viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps any pending full-invalidate bit, so both reasons survive until the next
            // bind.
            dirtyFlags |= 0x1L;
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
        // Either bit forwards viewModel: flags 0x1, 0x2 or 0x3 all pass, and 0 skips the step.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addressBarBinding.setViewModel(viewModel);
            this.progressBarBinding.setViewModel(viewModel);
        }
        // Runs on every pass, so work pending only in an include is still done.
        addressBarBinding.executePendingBindings();
        progressBarBinding.executePendingBindings();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in an include still counts as pending here.
        return addressBarBinding.hasPendingBindings() || progressBarBinding.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x2 alone already makes the next bind forward
            // viewModel.
            dirtyFlags = 0x2L;
        }
        addressBarBinding.invalidateAll();
        progressBarBinding.invalidateAll();
        requestRebind();
    }
}
