/*
 * Declares the views and the commentText variable for an expandable comment section: a title, two
 * dividers, an ExpandableLayout and its ExpansionHeader. The constructor keeps the title,
 * dividers, layout and header as final fields. setCommentText is abstract, so the subclass can
 * record the value and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.downloader.ui.customview.ExpansionHeader;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class CommentExpansionBaseBinding extends ViewDataBinding {

  public final TextView titleView;
  public final View dividerTop;
  public final View dividerBottom;
  public final ExpandableLayout expandableLayout;
  public final ExpansionHeader expansionHeader;
  /**
   * Null until setCommentText runs; the subclass reads it when it binds the title.
   */
  public String commentText;

  public CommentExpansionBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText comment, TextView titleView, View dividerTop,
      View dividerBottom, ExpandableLayout expandableLayout, ExpansionHeader expansionHeader,
      TextInputLayout layoutComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.expandableLayout = expandableLayout;
    this.expansionHeader = expansionHeader;
  }

  public abstract void setCommentText(String commentText);
}
