/*
 * Abstract base for the session list binding that fixes the edit, new and save buttons, the
 * sessions RecyclerView and the toolbar as final fields at construction. SessionListBinding
 * supplies the views in this parameter order and adds the dirty-flag handling and tooltips.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class SessionsBaseBinding extends ViewDataBinding {
   public final ImageButton editButton;
   public final ImageButton newButton;
   public final ImageButton saveButton;
   public final RecyclerView sessionsList;
   public final MaterialToolbar toolbar;
   public static final int defaultState = 0;

   public SessionsBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageButton editButton, ImageButton newButton, ImageButton saveButton, RecyclerView sessionsList, MaterialToolbar toolbar) {
      super(bindingComponent, root, localFieldCount);
      this.editButton = editButton;
      this.newButton = newButton;
      this.saveButton = saveButton;
      this.sessionsList = sessionsList;
      this.toolbar = toolbar;
   }
}
