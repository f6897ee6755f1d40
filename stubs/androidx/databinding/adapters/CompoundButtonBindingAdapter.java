// Stand-in for androidx.databinding's adapters.CompoundButtonBindingAdapter (databinding-adapters AAR, not served): sets a check box's state and reports its changes.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {
  /** Leaves the button alone when it already has that state, so two-way bindings do not loop. */
  public static void setChecked(CompoundButton view, boolean checked) {
    if (view.isChecked() != checked) {
      view.setChecked(checked);
    }
  }

  /** Tells listener, then attrChange, of each change; either may be null. */
  public static void setListeners(CompoundButton view,
      CompoundButton.OnCheckedChangeListener listener, InverseBindingListener attrChange) {
    if (attrChange == null) {
      view.setOnCheckedChangeListener(listener);
      return;
    }
    view.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (listener != null) {
        listener.onCheckedChanged(buttonView, isChecked);
      }
      attrChange.onChange();
    });
  }
}
