/*
 * Declares the view references and BrowserController variable that BrowserBinding fills: the
 * included address-bar and progress-bar bindings, a BottomAppBar, the root CoordinatorLayout and a
 * WebView. The constructor stores what the subclass pulls from its mapped bindings array.
 * setViewModel is abstract, so the subclass can mark itself dirty and rebind.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserController;
import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class BrowserBaseBinding extends ViewDataBinding {

  public final UrlInputBaseBinding addressBarBinding;
  public final BottomAppBar bottomAppBar;
  public final CoordinatorLayout coordinatorLayout;
  public final ProgressBarBaseBinding progressBarBinding;
  public final WebView webView;
  /**
   * Null until setViewModel is called; BrowserBinding reads it in executeBindings.
   */
  public BrowserController viewModel;

  public BrowserBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UrlInputBaseBinding addressBarBinding, BottomAppBar bottomAppBar,
      CoordinatorLayout coordinatorLayout, ProgressBarBaseBinding progressBarBinding,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBarBinding = addressBarBinding;
    this.bottomAppBar = bottomAppBar;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBarBinding = progressBarBinding;
    this.webView = webView;
  }

  public abstract void setViewModel(BrowserController viewModel);
}
