/*
 * Exposes the file manager screen's views plus two bindable inputs, a FileManagerViewModel and a
 * Boolean flag. A subclass implements their setters to mark dirty flags and request a rebind. The
 * constructor takes the views from that subclass and stores each one in the field of the same
 * name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.downloader.ui.customview.ThemedSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import viewmodel.FileManagerViewModel;

public abstract class FileManagerBinding extends ViewDataBinding {
  /**
   * Last value passed to setViewModel. Its config mode and observable title drive the floating
   * button, the slot 5 frame and the title text.
   */
  public FileManagerViewModel mViewModel;

  /**
   * Last value passed to setData. A null value is treated as false when the views are bound.
   */
  public Boolean mData;

  public final FloatingActionButton fab;

  public final FrameLayout bottomBar;

  public final CoordinatorLayout coordinator;

  public final Toolbar toolbar;

  public final RecyclerView recyclerView;

  public final TextInputEditText fileName;

  public final TextInputLayout layoutFileName;

  public final MaterialButton actionButton;

  public final ThemedSwipeRefreshLayout swipeContainer;

  public final TextView title;

  public FileManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, AppBarLayout appBar, FrameLayout bottomBar,
      CoordinatorLayout coordinator, Toolbar toolbar, RecyclerView recyclerView,
      TextInputEditText fileName, TextInputLayout layoutFileName, MaterialButton actionButton,
      ThemedSwipeRefreshLayout swipeContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.bottomBar = bottomBar;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.fileName = fileName;
    this.layoutFileName = layoutFileName;
    this.actionButton = actionButton;
    this.swipeContainer = swipeContainer;
    this.title = title;
  }

  /**
   * Implementations store the value and schedule a rebind. The flag decides the action button's
   * visibility and the list's top padding.
   */
  public abstract void setData(Boolean data);

  /**
   * Implementations store the model and schedule a rebind of everything that depends on its mode
   * and title.
   */
  public abstract void setViewModel(FileManagerViewModel viewModel);
}
