/*
 * Holds references to a bookmark row's menu button and its name and URL text views, passing the
 * binding component, root view and observed field count to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BookmarkItemBinding extends ViewDataBinding {
  public final ImageButton menuButton;

  public final TextView nameText;

  public final TextView urlText;

  public BookmarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton menuButton, TextView nameText, TextView urlText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuButton = menuButton;
    this.nameText = nameText;
    this.urlText = urlText;
  }
}
