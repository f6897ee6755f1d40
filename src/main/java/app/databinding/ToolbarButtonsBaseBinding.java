/*
 * Holds the toolbar's included search bar binding, five image buttons and the tab count view for
 * ToolbarButtonsBinding, which fills them from the mapped layout. The constructor only stores what
 * it is given, keeping the tabsButton argument as tabCountView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.icon.TabCountView;

public abstract class ToolbarButtonsBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;

  /**
   * A nested binding rather than a view, so ToolbarButtonsBinding tracks its changes and pending
   * work alongside its own.
   */
  public final SearchBarBinding searchBar;

  public final ImageButton backButton;

  public final ImageButton forwardButton;

  public final ImageButton moreButton;

  public final ImageButton reloadButton;

  public final ImageButton homeButton;

  public final TabCountView tabCountView;

  public ToolbarButtonsBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchBarBinding searchBar, ImageButton backButton,
      ImageButton forwardButton, ImageButton moreButton, ImageButton reloadButton,
      ImageButton homeButton, TabCountView tabsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBar = searchBar;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.moreButton = moreButton;
    this.reloadButton = reloadButton;
    this.homeButton = homeButton;
    this.tabCountView = tabsButton;
  }
}
