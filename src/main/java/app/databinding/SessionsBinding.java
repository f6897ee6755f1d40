/*
 * Holds the sessions screen's icon, list and message views plus a FolderController adapter
 * variable, which a subclass sets through setSessionsAdapter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.folder.FolderController;

public abstract class SessionsBinding extends ViewDataBinding {
  /**
   * Assigned in the static block, so other classes read it at run time rather than inlining it as
   * a constant.
   */
  public static final int DEFAULT_VALUE;

  public FolderController mSessionsAdapter;

  public final ImageView icon;

  public final RecyclerView list;

  public final TextView message;

  static {
    DEFAULT_VALUE = 0;
  }

  public SessionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, RecyclerView list, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.list = list;
    this.message = message;
  }

  public abstract void setSessionsAdapter(FolderController sessionsAdapter);
}
