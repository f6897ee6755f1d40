/*
 * Binding for a tabs menu app bar whose layout has several root views. It maps five action buttons
 * and the tabs list, tags every root with itself and gives each button a DetailClickHandler
 * carrying a fixed position. The first executeBindings sets tooltips and click listeners. A click
 * comes back through onClick, which forwards the clicked view's id to the FolderController view
 * model when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.R;
import com.google.android.material.appbar.AppBarLayout;

import app.browser.listeners.DetailClickHandler;
import app.folder.FolderController;

public class TabsMenuAppBarBinding extends BrowserToolbarBaseBinding implements DetailClickHandler.ClickHandler {

    /**
     * Maps the tabs list id to slot 6, the last of the seven slots that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs_list, 6);
    }

    // listeners
    @NonNull
    public final View.OnClickListener mSessionsListener;
    @NonNull
    public final View.OnClickListener mRestoreTabListener;
    @NonNull
    public final View.OnClickListener mNewTabListener;
    @NonNull
    public final View.OnClickListener mCloseOthersListener;
    @NonNull
    public final View.OnClickListener mRestoreAllListener;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. All bits are set at start.
     */
    public long mDirtyFlags = -1L;

    public TabsMenuAppBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Seven slots across all root views: the AppBarLayout at 0, the five buttons at 1 to 5 and
        // the list at 6.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 7, null, sViewsWithIds));
    }

    private TabsMenuAppBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views,
            Object[] bindings) {
        super(bindingComponent, views[0], 0
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[5]
                , (RecyclerView) bindings[6]
        );
        this.backButton.setTag(null);

        this.forwardButton.setTag(null);

        this.refreshButton.setTag(null);

        this.stopButton.setTag(null);

        this.menuButton.setTag(null);

        ((AppBarLayout) bindings[0]).setTag(null);

        // Every root view gets the tag, so looking up the binding from any of them returns this
        // instance.
        for (View v : views) {
            v.setTag(R.id.dataBinding, this);
        }

        // listeners
        mSessionsListener = new DetailClickHandler(this, 5);
        mRestoreTabListener = new DetailClickHandler(this, 3);
        mNewTabListener = new DetailClickHandler(this, 4);
        mCloseOthersListener = new DetailClickHandler(this, 1);
        mRestoreAllListener = new DetailClickHandler(this, 2);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final @NonNull Object object, final int branch) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable FolderController viewModel) {
        this.viewModel = viewModel;
        // Sets only bit 0x1, which executeBindings does not test, so a new model changes no view;
        // onClick reads the field at click time instead.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // id of the bound variable
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    // Listener Stub Implementations

    @Override
    public final void onClick(final int position, final View view) {
        // localize variables for thread safety
        final FolderController viewModel = this.viewModel;
        // All five positions do the same thing, so the view model tells actions apart by view id,
        // not by position. With no model set, or a null view, the click is dropped.
        switch (position) {
            case 5: // viewModel.onActionClick(view.getId())
                if (viewModel != null && view != null) {
                    viewModel.onActionClick(view.getId());
                }
                break;
            case 4: // viewModel.onActionClick(view.getId())
                if (viewModel != null && view != null) {
                    viewModel.onActionClick(view.getId());
                }
                break;
            case 3: // viewModel.onActionClick(view.getId())
                if (viewModel != null && view != null) {
                    viewModel.onActionClick(view.getId());
                }
                break;
            case 2: // viewModel.onActionClick(view.getId())
                if (viewModel != null && view != null) {
                    viewModel.onActionClick(view.getId());
                }
                break;
            case 1: // viewModel.onActionClick(view.getId())
                if (viewModel != null && view != null) {
                    viewModel.onActionClick(view.getId());
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when invalidateAll has set 0x2, as the constructor does. Tooltips and
        // listeners are therefore attached on the first pass and again after each full
        // invalidation.
        if((dirtyFlags & 0x2L) != 0) {
            // binding properties
            TooltipBindings.setTooltipText(backButton, R.string.action_close_all_other_tabs, backButton);
            TooltipBindings.setTooltipText(forwardButton, R.string.action_new_tab, forwardButton);
            TooltipBindings.setTooltipText(refreshButton, R.string.action_restore_all_tabs, refreshButton);
            TooltipBindings.setTooltipText(stopButton, R.string.action_restore_tab, stopButton);
            TooltipBindings.setTooltipText(menuButton, R.string.action_sessions, menuButton);
            // listeners
            backButton.setOnClickListener(mCloseOthersListener);
            forwardButton.setOnClickListener(mNewTabListener);
            refreshButton.setOnClickListener(mRestoreAllListener);
            stopButton.setOnClickListener(mRestoreTabListener);
            menuButton.setOnClickListener(mSessionsListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
