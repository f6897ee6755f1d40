/*
 * Holds the main screen's layout views and the child bindings of its included toolbar and search
 * interface layouts. A subclass finds all of them and passes them to the constructor. The
 * pull-to-refresh layout arrives as the contentFrame parameter and is exposed as swipeRefresh.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fentevik.sbrowserlite.view.PullRefreshLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {
  public final PullRefreshLayout swipeRefresh;

  public final CoordinatorLayout coordinator;

  public final DrawerLayout drawerLayout;

  /**
   * Child binding for the included search layout. The subclass links it back to this binding and
   * forwards pending, invalidate and execute calls to it.
   */
  public final SearchInterfaceBinding searchInterface;

  public final FrameLayout leftDrawer;

  public final FrameLayout rightDrawer;

  /**
   * Child binding for the included toolbar layout, handled the same way as searchInterface.
   */
  public final ToolbarBinding toolbar;

  public final LinearLayout contentLayout;

  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, PullRefreshLayout contentFrame,
      CoordinatorLayout coordinator, DrawerLayout drawerLayout,
      SearchInterfaceBinding searchInterface, FrameLayout leftDrawer, FrameLayout rightDrawer,
      ToolbarBinding toolbar, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = contentFrame;
    this.coordinator = coordinator;
    this.drawerLayout = drawerLayout;
    this.searchInterface = searchInterface;
    this.leftDrawer = leftDrawer;
    this.rightDrawer = rightDrawer;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }
}
