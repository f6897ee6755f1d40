/*
 * Abstract base for the URL input binding that keeps the text field and its TextInputLayout as
 * final fields, plus a mutable BrowserController view model. Implementations such as
 * UrlInputBinding store the model in setViewModel and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserController;
import com.fentevik.sbrowserlite.downloader.ui.customview.FixHintTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class UrlInputBaseBinding extends ViewDataBinding {
   public final FixHintTextInputEditText textInput;
   public final TextInputLayout inputLayout;
   public BrowserController viewModel;

   public UrlInputBaseBinding(Object bindingComponent, View root, int localFieldCount, FixHintTextInputEditText textInput, TextInputLayout inputLayout) {
      super(bindingComponent, root, localFieldCount);
      this.textInput = textInput;
      this.inputLayout = inputLayout;
   }

   public abstract void setViewModel(BrowserController viewModel);
}
