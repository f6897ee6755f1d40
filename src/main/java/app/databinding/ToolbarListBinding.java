/*
 * Abstract base holding a list with an empty-state text view, its CoordinatorLayout and a Toolbar;
 * BookmarksBinding fills these from its mapped layout. The constructor only stores the views after
 * forwarding the component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.downloader.ui.customview.EmptyRecyclerView;

public abstract class ToolbarListBinding extends ViewDataBinding {

  public final EmptyRecyclerView bookmarksList;
  public final CoordinatorLayout coordinatorLayout;
  public final Toolbar toolbar;
  public final TextView emptyView;

  public ToolbarListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyRecyclerView bookmarksList, CoordinatorLayout coordinatorLayout,
      Toolbar toolbar, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarksList = bookmarksList;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.emptyView = emptyView;
  }
}
