/*
 * Binds the search toolbar layout: mapBindings fills a six-slot array, with the AppBarLayout at
 * slot 0 and the query field and four buttons at slots 1 to 5 through the static id table, and the
 * private constructor passes them to SearchInterfaceBinding. Nothing is bound from data, so the
 * dirty flag only records a pending rebind: bit 1 after invalidateAll, zero after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.R;
import com.google.android.material.appbar.AppBarLayout;

public class SearchToolbarBinding extends SearchInterfaceBinding {
   // View id -> index in the mapped bindings array
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Starts at -1 so the binding reads as pending until invalidateAll sets it to 1.
    */
   public long mDirtyFlags = -1L;

   static {
      viewIds.put(R.id.search_query, 1);
      viewIds.put(R.id.button_search, 2);
      viewIds.put(R.id.button_back, 3);
      viewIds.put(R.id.button_next, 4);
      viewIds.put(R.id.button_quit, 5);
   }

   public SearchToolbarBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
   }

   private SearchToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments are reordered to the superclass order: back 3, next 4, quit 5, search 2, app bar
      // 0, query 1.
      super(bindingComponent, root, 0, (ImageButton)bindings[3], (ImageButton)bindings[4], (ImageButton)bindings[5], (ImageButton)bindings[2], (AppBarLayout)bindings[0], (EditText)bindings[1]);
      // Clears the layout tag on the app bar read from slot 0.
      this.appBar.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      // No views depend on data, so running the bindings only clears the pending flag.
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
