/*
 * Binds one bookmark row: views are mapped into a four-slot array and passed to the edit-button
 * constructor of BookmarkItemBaseBinding, and the card and edit button have their layout tags
 * cleared. The only binding work is setting the edit button's tooltip from a string resource.
 * invalidateAll sets dirty bit 1 and requests a rebind, and executeBindings takes and clears the
 * flags under the lock before acting on that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.R;
import com.google.android.material.card.MaterialCardView;

public class BookmarkListItemBinding extends BookmarkItemBaseBinding {
   // View id -> index in the mapped bindings array
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // Only the favicon and title are listed by id; slots 0 and 1 are read as the card and the
      // edit button.
      viewIds.put(R.id.faviconBookmark, 2);
      viewIds.put(R.id.textBookmark, 3);
   }

   public BookmarkListItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
   }

   private BookmarkListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 becomes the icon field, so in this subclass that field holds an ImageButton.
      super(bindingComponent, root, 0, (ImageButton)bindings[1], (MaterialCardView)bindings[0], (ImageView)bindings[2], (TextView)bindings[3]);
      ((ImageButton)this.icon).setTag(null);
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
         // Copying and zeroing inside the lock means a bit set while the views are being updated
         // stays set for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 1 is set only by invalidateAll, so the tooltip is applied on the first bind and after
      // each full invalidation.
      if ((dirtyFlags & 1L) != 0L) {
         ImageButton iconButton = (ImageButton)this.icon;
         TooltipBindings.setTooltipText(iconButton, R.string.title_edit_bookmark, iconButton);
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
