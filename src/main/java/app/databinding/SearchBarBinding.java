/*
 * Holds the search bar layout's SearchView and its search icon as public final fields, passing the
 * binding component, root view and observed field count to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.view.SearchView;

public abstract class SearchBarBinding extends ViewDataBinding {
  public final SearchView searchView;

  public final ImageView searchIcon;

  public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView searchView, ImageView searchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.searchIcon = searchIcon;
  }
}
