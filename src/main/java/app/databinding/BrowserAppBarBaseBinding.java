/*
 * Declares the view references and the BrowserController variable for a browser layout with a
 * toolbar in an app bar, two included bindings for the address bar and the progress bar, and a
 * NestedWebView. The constructor only stores the views it is given. Filling them from the layout
 * and reacting to setViewModel are left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserController;
import com.fentevik.sbrowserlite.downloader.ui.customview.NestedWebView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class BrowserAppBarBaseBinding extends ViewDataBinding {

  public final UrlInputBaseBinding addressBarBinding;
  public final AppBarLayout appBar;
  public final CoordinatorLayout coordinatorLayout;
  public final Toolbar toolbar;
  public final ProgressBarBaseBinding progressBarBinding;
  public final NestedWebView webView;
  /**
   * Not final because it is set through setViewModel after construction, so it is null until then.
   */
  public BrowserController viewModel;

  public BrowserAppBarBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UrlInputBaseBinding addressBarBinding, AppBarLayout appBar,
      CoordinatorLayout coordinatorLayout, Toolbar toolbar, ProgressBarBaseBinding progressBarBinding,
      NestedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBarBinding = addressBarBinding;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.progressBarBinding = progressBarBinding;
    this.webView = webView;
  }

  public abstract void setViewModel(BrowserController viewModel);
}
