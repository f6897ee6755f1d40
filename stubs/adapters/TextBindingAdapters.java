// Stand-in for androidx.databinding's TextViewBindingAdapter under the name the bindings call: hands on to the TextViewBindingAdapter stand-in.
package adapters;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextBindingAdapters {
  public static String getText(TextView view) {
    return TextViewBindingAdapter.getTextString(view);
  }

  public static void setText(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }

  public static void setTextWatcher(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
      TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
      InverseBindingListener textAttrChanged) {
    TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
  }
}
