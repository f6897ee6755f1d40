/*
 * Binds a single ProgressBar to a BrowserController's downloadState LiveData: the bar shows the
 * state's progress while the state is FETCHING and is hidden otherwise. Changes arrive through
 * onFieldChange or setViewModel, which set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits under the lock and pushes progress and
 * visibility to the view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserController;

public class ProgressBinding extends ProgressBarBaseBinding {

    /**
     * Bits: 0x1 means the LiveData value changed, 0x2 a new view model and 0x4 a full
     * invalidation. All bits set at start forces the first pass.
     */
    public long mDirtyFlags = -1L;

    public ProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The root itself is the ProgressBar, so mapBindings needs one slot and no id map. The 1
        // passed to super is the single observed LiveData, local field 0.
        super(bindingComponent, view, 1, (ProgressBar) mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.progressBar.setTag(null);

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
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final @NonNull Object object, final int branch) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDownloadState((LiveData<BrowserController.DownloadState>) object, branch);
        }
        return false;
    }

    private boolean onChangeViewModelDownloadState(final LiveData<BrowserController.DownloadState> liveData, final int n) {
        // 0 stands for a change of all properties
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BrowserController viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // id of the bound variable
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BrowserController viewModel = this.viewModel;
        BrowserController.DownloadState stateValue = null;
        int progress = 0;
        int visibility = 0;
        if((dirtyFlags & 0x7L) != 0) {
            final LiveData<BrowserController.DownloadState> viewModelDownloadState = ((viewModel != null) ? viewModel.downloadState : null);
            // Re-registers the observer on local field 0 on every pass, so after a view model swap
            // the binding listens to the new LiveData rather than the old one. A null source
            // leaves no registration.
            updateLiveDataRegistration(0, viewModelDownloadState);
            if (viewModelDownloadState != null) {
                stateValue = viewModelDownloadState.getValue();
            }
            final boolean viewModelDownloadStateEqualsDownloadStateFetching = (stateValue == BrowserController.DownloadState.FETCHING);
            if((dirtyFlags & 0x7L) != 0) {
                if (viewModelDownloadStateEqualsDownloadStateFetching) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // A null state, as with no view model or no value yet, gives progress 0 and, since it
            // is not FETCHING, View.GONE.
            progress = ((stateValue != null) ? stateValue.progress : 0);
            // the bar is only shown while fetching
            visibility = viewModelDownloadStateEqualsDownloadStateFetching ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlags & 0x7L) != 0) {
            progressBar.setProgress(progress);
            progressBar.setVisibility(visibility);
        }
    }
}
