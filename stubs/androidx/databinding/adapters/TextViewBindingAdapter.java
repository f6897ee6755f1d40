// Stand-in for androidx.databinding's adapters.TextViewBindingAdapter (databinding-adapters AAR, not served): sets a text view's text and reports its edits.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {
  public static String getTextString(TextView view) {
    return view.getText().toString();
  }

  /** Leaves the view alone when its text is already equal, so two-way bindings do not loop. */
  public static void setText(TextView view, CharSequence text) {
    CharSequence old = view.getText();
    if (text == old || (text == null && old.length() == 0)) {
      return;
    }
    if (text != null && text.toString().contentEquals(old)) {
      return;
    }
    view.setText(text);
  }

  /**
   * Tells textAttrChanged after each edit; the three stages' listeners may be null. A watcher set
   * before on the same view is replaced.
   */
  public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
      AfterTextChanged after, InverseBindingListener textAttrChanged) {
    TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int newCount) {
        if (before != null) {
          before.beforeTextChanged(s, start, count, newCount);
        }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
        if (on != null) {
          on.onTextChanged(s, start, beforeCount, count);
        }
        if (textAttrChanged != null) {
          textAttrChanged.onChange();
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (after != null) {
          after.afterTextChanged(s);
        }
      }
    };
    Object old = view.getTag(com.fentevik.sbrowserlite.R.id.textWatcher);
    if (old instanceof TextWatcher) {
      view.removeTextChangedListener((TextWatcher) old);
    }
    view.setTag(com.fentevik.sbrowserlite.R.id.textWatcher, watcher);
    view.addTextChangedListener(watcher);
  }

  public interface BeforeTextChanged {
    void beforeTextChanged(CharSequence s, int start, int count, int after);
  }

  public interface OnTextChanged {
    void onTextChanged(CharSequence s, int start, int before, int count);
  }

  public interface AfterTextChanged {
    void afterTextChanged(Editable s);
  }
}
