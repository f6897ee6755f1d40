/*
 * Binds one tab card: mapBindings fills a five-slot array, the button form of the
 * TabCardBaseBinding constructor receives the delete and edit buttons, the card and two text
 * views, and the delete button and card have their tags cleared. The only bound value is the
 * delete button's tooltip; invalidateAll sets bit 1 and requests a rebind, and executeBindings
 * takes and clears the flags under the lock and sets the tooltip only when bit 1 was present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.R;
import com.google.android.material.card.MaterialCardView;

public class TabCardBinding extends TabCardBaseBinding {
   // View id -> index in the mapped bindings array
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Starts at -1 so the binding reads as pending until invalidateAll sets it to 1.
    */
   public long mDirtyFlags = -1L;

   static {
      // Slots 0 (card) and 1 (delete button) have no id entry; the name, count and edit button are
      // found by id.
      viewIds.put(R.id.text_name, 2);
      viewIds.put(R.id.text_tab_count, 3);
      viewIds.put(R.id.button_edit, 4);
   }

   public TabCardBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
   }

   private TabCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 is the delete button that becomes content, which is why content is cast to
      // ImageButton below and in executeBindings.
      super(bindingComponent, root, 0, (ImageButton)bindings[1], (ImageButton)bindings[4], (MaterialCardView)bindings[0], (TextView)bindings[2], (TextView)bindings[3]);
      ((ImageButton)this.content).setTag(null);
      this.cardView.setTag(null);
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
      synchronized(this) {
         // A bit set by another thread after this copy stays in the field for the next pass rather
         // than being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 1 comes only from invalidateAll, so the delete tooltip is applied on the first bind
      // and after each full invalidation.
      if ((dirtyFlags & 1L) != 0L) {
         ImageButton contentButton = (ImageButton)this.content;
         TooltipBindings.setTooltipText(contentButton, R.string.action_delete, contentButton);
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
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
