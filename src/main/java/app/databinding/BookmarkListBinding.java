/*
 * Binds the bookmark list layout: the public constructor maps the views under the root into a
 * five-slot array through the static id table, and the private constructor hands typed views to
 * the SessionsBinding superclass. Dirty state lives in one long: invalidateAll sets bit 2 and
 * requests a rebind, executeBindings only clears it, and hasPendingBindings reports whether any
 * bit is set. The adapter setter stores the controller without marking anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.R;
import app.folder.FolderController;

public class BookmarkListBinding extends SessionsBinding {
   // View id -> index in the mapped bindings array
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Starts at -1 so every bit reads as pending until the constructor's invalidateAll narrows it
    * to 2.
    */
   public long mDirtyFlags = -1L;

   static {
      // Slot 0 is left for the root LinearLayout, whose tag the private constructor clears, so the
      // id entries start at 1.
      viewIds.put(R.id.bookmark_title_layout, 1);
      viewIds.put(R.id.bookmark_back_button, 2);
      viewIds.put(R.id.textTitle, 3);
      viewIds.put(R.id.list_bookmarks, 4);
   }

   public BookmarkListBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
   }

   private BookmarkListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are reordered to the superclass parameter order: back button 2, title layout 1, list
      // 4, title text 3.
      super(bindingComponent, root, 0, (ImageView)bindings[2], (LinearLayout)bindings[1], (RecyclerView)bindings[4], (TextView)bindings[3]);
      ((LinearLayout)bindings[0]).setTag(null);
      // Registers this binding on the root so the data binding library can find it from the view.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void setSessionsAdapter(FolderController adapter) {
      // No dirty bit is set and no rebind is requested, because executeBindings reads nothing from
      // the adapter.
      this.mSessionsAdapter = adapter;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      // Nothing is bound in this layout, so a binding pass only clears the pending state.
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
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
