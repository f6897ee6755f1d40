/*
 * Binding for the tabs menu layout. It maps the five action buttons and the tabs list into slots,
 * tags the root with itself and wraps each button in a DetailClickHandler with a fixed position.
 * The first executeBindings attaches tooltips and listeners. A click returns through onClick,
 * which forwards the clicked view's id to the FolderController view model when one is set. Setting
 * a model only records a dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.R;

import app.browser.listeners.DetailClickHandler;
import app.folder.FolderController;

public class TabsMenuBinding extends TabsMenuBaseBinding implements DetailClickHandler.ClickHandler {

    /**
     * Only the list has an id entry, at slot 6 of seven; slot 0 is the LinearLayout root.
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
    public final View.OnClickListener mRestoreAllListener;
    @NonNull
    public final View.OnClickListener mCloseOthersListener;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. Starting with all bits set keeps
     * hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1L;

    public TabsMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private TabsMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
            Object[] bindings) {
        // Slot to field: 1 is closeOthersButton, 5 newTabButton, 2 restoreAllButton, 3
        // restoreTabButton, 4 sessionsButton and 6 tabsList.
        super(bindingComponent, view, 0
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[5]
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[4]
                , (RecyclerView) bindings[6]
        );
        this.closeOthersButton.setTag(null);

        this.newTabButton.setTag(null);

        this.restoreAllButton.setTag(null);

        this.restoreTabButton.setTag(null);

        this.sessionsButton.setTag(null);

        ((LinearLayout) bindings[0]).setTag(null);

        // Tags the root so the binding can be found from it later.
        view.setTag(R.id.dataBinding, this);

        // listeners
        mSessionsListener = new DetailClickHandler(this, 5);
        mRestoreTabListener = new DetailClickHandler(this, 3);
        mNewTabListener = new DetailClickHandler(this, 4);
        mRestoreAllListener = new DetailClickHandler(this, 2);
        mCloseOthersListener = new DetailClickHandler(this, 1);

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
        // Bit 0x1 is never tested in executeBindings, so a new model causes no view update;
        // onClick reads viewModel when a click happens.
        this.viewModel = viewModel;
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
        // All positions run the same call, so the action is chosen by the clicked view's id. A
        // missing model or a null view drops the click.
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
        // Only a full invalidation (0x2) attaches tooltips and listeners, and the constructor's
        // invalidateAll makes the first pass do it.
        if((dirtyFlags & 0x2L) != 0) {
            // binding properties
            TooltipBindings.setTooltipText(closeOthersButton, R.string.action_close_all_other_tabs, closeOthersButton);
            TooltipBindings.setTooltipText(newTabButton, R.string.action_new_tab, newTabButton);
            TooltipBindings.setTooltipText(restoreAllButton, R.string.action_restore_all_tabs, restoreAllButton);
            TooltipBindings.setTooltipText(restoreTabButton, R.string.action_restore_tab, restoreTabButton);
            TooltipBindings.setTooltipText(sessionsButton, R.string.action_sessions, sessionsButton);
            // listeners
            closeOthersButton.setOnClickListener(mCloseOthersListener);
            // newTabButton gets the handler with position 5 and sessionsButton the one with 4.
            // Because every position forwards view.getId(), each button still reports its own id.
            newTabButton.setOnClickListener(mSessionsListener);
            restoreAllButton.setOnClickListener(mRestoreAllListener);
            restoreTabButton.setOnClickListener(mRestoreTabListener);
            sessionsButton.setOnClickListener(mNewTabListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2, which still covers everything executeBindings
            // checks.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
