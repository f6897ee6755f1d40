/*
 * Binds the file manager views to a FileManagerViewModel and a Boolean flag, tracking changed
 * inputs in a bitmask. The setters and onFieldChange each set one bit and request a rebind.
 * executeBindings later takes and clears the mask, then recomputes and applies only the view
 * properties whose inputs changed. The view model's config mode decides the floating button and
 * frame visibility, its observable title feeds the title text, and the flag decides the action
 * button and the list's top padding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.ui.customview.ThemedSwipeRefreshLayout;
import com.fentevik.sbrowserlite.downloader.ui.filemanager.FileManagerConfig;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.DimensionConverter;
import adapters.TextBindingAdapters;
import viewmodel.FileManagerViewModel;

public class FileManagerBindingImpl extends FileManagerBinding  {

    /**
     * Views found by id take slots 6 to 11. Slots 0 to 5 (root coordinator, title, list, action
     * button, floating button, frame) are found through their layout tags, so the array has 12
     * entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.dtoolbar, 7);
        sViewsWithIds.put(R.id.swipe_container, 8);
        sViewsWithIds.put(R.id.bottom_bar, 9);
        sViewsWithIds.put(R.id.layout_file_name, 10);
        sViewsWithIds.put(R.id.file_name, 11);
    }
    // bit 0: title changed, bit 1: data set, bit 2: view model set, bit 3: initial bind
    public long mDirtyFlags = -1L;
    /**
     * Frame from slot 5, with no id and no public field. It is shown only when the view model's
     * mode is 2.
     */
    public final FrameLayout mboundView5;

    public FileManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FileManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed field count 1, because the view model's title is the only observable this
        // binding registers, as local field 0.
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[4]
            , (AppBarLayout) bindings[6]
            , (FrameLayout) bindings[9]
            , (CoordinatorLayout) bindings[0]
            , (Toolbar) bindings[7]
            , (RecyclerView) bindings[2]
            , (TextInputEditText) bindings[11]
            , (TextInputLayout) bindings[10]
            , (MaterialButton) bindings[3]
            , (ThemedSwipeRefreshLayout) bindings[8]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.fab.setTag(null);
        this.coordinator.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.actionButton.setTag(null);
        this.title.setTag(null);
        // Lets the data binding library find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-bind bit, which every mask in executeBindings includes.
                // The next pass therefore recomputes everything, and the bottom padding is applied
                // only on such a pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setData(Boolean data) {
        // The value is stored before the dirty bit is set, so the pass triggered by the rebind
        // reads the new value.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void setViewModel(FileManagerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the title observable registered in executeBindings, is handled here.
        // Any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 sets the title bit, and returning true asks the library to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask under the lock. A setter called during this pass then sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        float recyclerViewPaddingTop = 0.0F;
        Boolean data = this.mData;
        FileManagerViewModel viewModel = this.mViewModel;
        // Covers the data bit and the initial bit. For example, setData(true) alone gives 0x2 &
        // 0xa = 0x2, so the action button and top padding are recomputed while the title, floating
        // button and frame are left unchanged.
        long dataDirtyFlags = dirtyFlags & 0xaL;
        int fabVisibility = 0;
        int actionButtonVisibility;
        if (dataDirtyFlags != 0) {
            boolean dataValue;
            // A null flag counts as false, which hides the action button and uses the padding_zero
            // dimension.
            if (data != null) {
                dataValue = data;
            } else {
                dataValue = false;
            }
            if (dataDirtyFlags != 0) {
                if (dataValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            actionButtonVisibility = dataValue ? android.view.View.VISIBLE : android.view.View.GONE;
            if (dataValue) {
                // When the flag is true, the top padding equals fab_size plus fab_margin.
                recyclerViewPaddingTop = recyclerView.getResources().getDimension(R.dimen.fab_size) + recyclerView.getResources().getDimension(R.dimen.fab_margin);
            } else {
                recyclerViewPaddingTop = recyclerView.getResources().getDimension(R.dimen.padding_zero);
            }
        } else {
            actionButtonVisibility = 0;
        }

        String viewModelTitleValue = null;
        boolean showFab = true;
        boolean viewModelModeIsTwo;
        boolean viewModelModeIsOne;
        int frameVisibility;
        // Mask 0xd covers the title, view model and initial bits. The mode part below needs only
        // the view model or initial bits (0xc), because a title change alone cannot change the
        // mode.
        if ((dirtyFlags & 0xdL) != 0) {
            long viewModelDirtyFlags = dirtyFlags & 0xcL;
            if (viewModelDirtyFlags != 0) {
                FileManagerConfig config;
                if (viewModel != null) {
                    config = viewModel.config;
                } else {
                    config = null;
                }
                int mode;
                // A null view model or config gives mode 0, which hides both the slot 5 frame and
                // the floating button.
                if (config != null) {
                    mode = config.mode;
                } else {
                    mode = 0;
                }
                viewModelModeIsTwo = mode == 2;
                viewModelModeIsOne = mode == 1;
                if (viewModelDirtyFlags != 0) {
                    dirtyFlags |= viewModelModeIsTwo ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= viewModelModeIsOne ? 0x200L : 0x100L;
                }
                frameVisibility = viewModelModeIsTwo ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                frameVisibility = 0;
                viewModelModeIsTwo = false;
                viewModelModeIsOne = false;
            }
            ObservableField viewModelTitle;
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            } else {
                viewModelTitle = null;
            }
            // Registers the title observable as local field 0, so its later changes reach
            // onFieldChange and set the title bit.
            updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleValue = (String) viewModelTitle.get();
            }
        } else {
            frameVisibility = 0;
            viewModelModeIsTwo = false;
            viewModelModeIsOne = false;
        }

        // The floating button shows for mode 1 or 2. Mode 1 keeps showFab true; otherwise showFab
        // copies the mode-2 test, so mode 0 or 3 gives GONE.
        long modeDirtyFlags = dirtyFlags & 0xcL;
        if (modeDirtyFlags != 0) {
            if (!viewModelModeIsOne) {
                showFab = viewModelModeIsTwo;
            }
            if (modeDirtyFlags != 0) {
                dirtyFlags |= showFab ? 0x800L : 0x400L;
            }
            if (!showFab) {
                fabVisibility = android.view.View.GONE;
            }
        }
        // Visibilities are applied only when the mode was recomputed; otherwise the local defaults
        // would overwrite the current views.
        if ((dirtyFlags & 0xcL) != 0) {
            this.fab.setVisibility(fabVisibility);
            this.mboundView5.setVisibility(frameVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            View view = this.recyclerView;
            // The dimension goes through DimensionConverter.toPixelSize, and only the top padding
            // changes; the left, right and bottom paddings are read back from the view.
            int paddingTop = DimensionConverter.toPixelSize(recyclerViewPaddingTop);
            view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        // Bottom padding of fab_margin plus fab_size depends on no input, so it is set only on a
        // full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            RecyclerView view = this.recyclerView;
            float fabSize = view.getResources().getDimension(R.dimen.fab_size);
            int paddingBottom = DimensionConverter.toPixelSize(this.recyclerView.getResources().getDimension(R.dimen.fab_margin) + fabSize);
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs on a title, view model or initial change. A null view model or title passes
            // null to TextBindingAdapters.setText.
            TextBindingAdapters.setText(this.title, viewModelTitleValue);
        }
    }
}
