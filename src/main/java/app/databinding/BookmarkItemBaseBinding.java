/*
 * Abstract base for bookmark item bindings that keeps only two views from the inflated layout: one
 * exposed as an untyped icon, and the card. Subclasses choose a constructor by argument order, and
 * the other views passed in are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class BookmarkItemBaseBinding extends ViewDataBinding {
   /**
    * Holds the edit button under the first constructor and the favicon under the second, so
    * callers must cast it to the type their constructor supplied.
    */
   public final Object icon;
   public final MaterialCardView cardView;

   public BookmarkItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageButton editButton, MaterialCardView card, ImageView favicon, TextView title) {
      super(bindingComponent, root, localFieldCount);
      this.icon = editButton;
      this.cardView = card;
   }

   public BookmarkItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView deleteAction, ImageView favicon, MaterialCardView card, TextView title) {
      super(bindingComponent, root, localFieldCount);
      this.icon = favicon;
      this.cardView = card;
   }
}
