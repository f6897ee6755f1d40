/*
 * Binds the share menu layout: mapBindings fills a five-slot array from the id table, the four
 * text views go to ShareMenuBaseBinding, and the root LinearLayout at slot 0 has its layout tag
 * cleared. No data is bound, so invalidateAll sets bit 1 and requests a rebind, executeBindings
 * resets the flags to zero, and hasPendingBindings reports any nonzero flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.R;

public class ShareMenuBinding extends ShareMenuBaseBinding {
   // View id -> index in the mapped bindings array
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Starts at -1 so the binding counts as pending until the constructor's invalidateAll sets it
    * to 1.
    */
   public long mDirtyFlags = -1L;

   static {
      viewIds.put(R.id.title, 1);
      viewIds.put(R.id.share, 2);
      viewIds.put(R.id.download_from_link, 3);
      viewIds.put(R.id.copy_link, 4);
   }

   public ShareMenuBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
   }

   private ShareMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed in reverse: copy link 4, download 3, share 2, title 1.
      super(bindingComponent, root, 0, (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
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
      synchronized(this) {
         this.mDirtyFlags = 0L;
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
