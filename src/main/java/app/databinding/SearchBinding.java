/*
 * Binds the search bar layout: a three-slot view array from mapBindings supplies the SearchView
 * and the SSL status image to SearchBarBinding, and the root ConstraintLayout's tag is cleared. No
 * values are bound, so the dirty flag only records a requested rebind: invalidateAll sets bit 1,
 * executeBindings resets it to zero and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.view.SearchView;

public class SearchBinding extends SearchBarBinding {
   // View id -> index in the mapped bindings array
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Starts at -1 so the binding counts as pending before the constructor's invalidateAll sets it
    * to 1.
    */
   public long mDirtyFlags = -1L;

   static {
      viewIds.put(R.id.search_ssl_status, 1);
      viewIds.put(R.id.search, 2);
   }

   public SearchBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
   }

   private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 2 is the SearchView and slot 1 the status image, swapped to match the superclass
      // parameter order.
      super(bindingComponent, root, 0, (SearchView)bindings[2], (ImageView)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Replaces the initial all-bits value with bit 1 and schedules the first binding pass.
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
