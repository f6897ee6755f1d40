/*
 * Abstract base for a binding that wraps a single ProgressBar and carries a BrowserController view
 * model, which starts as null; implementations supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserController;

public abstract class ProgressBarBaseBinding extends ViewDataBinding {
   public final ProgressBar progressBar;
   public BrowserController viewModel;

   public ProgressBarBaseBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
      super(bindingComponent, root, localFieldCount);
      this.progressBar = progressBar;
   }

   public abstract void setViewModel(BrowserController viewModel);
}
