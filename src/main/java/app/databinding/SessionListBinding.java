/*
 * Binds the session list screen: a six-slot view array supplies three action buttons, the sessions
 * RecyclerView and the MaterialToolbar to SessionsBaseBinding, and the buttons and root
 * LinearLayout have their layout tags cleared. The only binding work is setting tooltip text on
 * the edit, new and save buttons from string resources. invalidateAll sets bit 2 and requests a
 * rebind; executeBindings copies and clears the flags under the lock and applies the tooltips only
 * when that bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.R;
import com.google.android.material.appbar.MaterialToolbar;

public class SessionListBinding extends SessionsBaseBinding {
   // View id -> index in the mapped bindings array
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Starts at -1 so the binding reads as pending until invalidateAll sets it to 2.
    */
   public long mDirtyFlags = -1L;

   static {
      // Only the toolbar and list are looked up by id; slots 1 to 3 are read as the edit, save and
      // new buttons.
      viewIds.put(R.id.toolbar, 4);
      viewIds.put(R.id.recycler_view_sessions, 5);
   }

   public SessionListBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
   }

   private SessionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order differs from parameter order: edit 1, new 3, save 2, list 5, toolbar 4.
      super(bindingComponent, root, 0, (ImageButton)bindings[1], (ImageButton)bindings[3], (ImageButton)bindings[2], (RecyclerView)bindings[5], (MaterialToolbar)bindings[4]);
      this.editButton.setTag(null);
      this.newButton.setTag(null);
      this.saveButton.setTag(null);
      ((LinearLayout)bindings[0]).setTag(null);
      // Registers this binding on the root so the data binding library can find it from the view.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Taking and zeroing the flags together under the lock keeps a bit set during the update for
      // the next pass.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 2 is set only by invalidateAll, so the three tooltips are applied on the first bind
      // and after each full invalidation.
      if ((dirtyFlags & 2L) != 0L) {
         TooltipBindings.setTooltipText(this.editButton, R.string.action_edit_sessions, this.editButton);
         TooltipBindings.setTooltipText(this.newButton, R.string.action_new_session, this.newButton);
         TooltipBindings.setTooltipText(this.saveButton, R.string.action_save_session, this.saveButton);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
