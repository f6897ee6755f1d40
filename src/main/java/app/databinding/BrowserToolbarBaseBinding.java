/*
 * Abstract base for the browser toolbar binding that holds the back, forward, refresh, stop and
 * menu buttons and a RecyclerView, all fixed at construction. Its only mutable state is the
 * FolderController view model, declared here and assigned through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.folder.FolderController;

public abstract class BrowserToolbarBaseBinding extends ViewDataBinding {
   public final ImageButton backButton;
   public final ImageButton forwardButton;
   public final ImageButton refreshButton;
   public final ImageButton stopButton;
   public final ImageButton menuButton;
   public final RecyclerView listView;
   public FolderController viewModel;
   public static final int defaultState = 0;

   public BrowserToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, ImageButton forwardButton, ImageButton refreshButton, ImageButton stopButton, ImageButton menuButton, RecyclerView listView) {
      super(bindingComponent, root, localFieldCount);
      this.backButton = backButton;
      this.forwardButton = forwardButton;
      this.refreshButton = refreshButton;
      this.stopButton = stopButton;
      this.menuButton = menuButton;
      this.listView = listView;
   }

   /**
    * Each implementation decides whether assigning the controller also marks bindings dirty and
    * requests a rebind.
    */
   public abstract void setViewModel(FolderController viewModel);
}
