/*
 * Abstract base binding for a tabs menu, holding five action buttons, the tabs RecyclerView and a
 * nullable FolderController view model. The constructor passes the root and the observed-field
 * count to ViewDataBinding and stores the views, and subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.folder.FolderController;

public abstract class TabsMenuBaseBinding extends ViewDataBinding {

    /**
     * Slot of the root in the array that mapBindings returns, fixed at 0 in the static block
     * below.
     */
    public static final int BINDING_ROOT_INDEX;

    static {
        BINDING_ROOT_INDEX = 0;
    }

    // views
    @NonNull
    public final ImageButton closeOthersButton;
    @NonNull
    public final ImageButton newTabButton;
    @NonNull
    public final ImageButton restoreAllButton;
    @NonNull
    public final ImageButton restoreTabButton;
    @NonNull
    public final ImageButton sessionsButton;
    @NonNull
    public final RecyclerView tabsList;
    // variables
    @Nullable
    public FolderController viewModel;

    /**
     * The buttons are positional arguments of one type. A subclass that swaps two of them still
     * compiles, but stores the views under the wrong names.
     */
    public TabsMenuBaseBinding(Object bindingComponent, View root
            , int localFieldCount
            , ImageButton closeOthersButton
            , ImageButton newTabButton, ImageButton restoreAllButton
            , ImageButton restoreTabButton, ImageButton sessionsButton
            , RecyclerView tabsList) {
        super(bindingComponent, root, localFieldCount);
        this.closeOthersButton = closeOthersButton;
        this.newTabButton = newTabButton;
        this.restoreAllButton = restoreAllButton;
        this.restoreTabButton = restoreTabButton;
        this.sessionsButton = sessionsButton;
        this.tabsList = tabsList;
    }

    public abstract void setViewModel(FolderController viewModel);
}
