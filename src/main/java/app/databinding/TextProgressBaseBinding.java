/*
 * Abstract base for the text progress binding; its constructor forwards the component, root and
 * observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextProgressBaseBinding extends ViewDataBinding {

  public TextProgressBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView progress) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
