/*
 * Abstract base for tab card bindings that keeps the card and one view exposed as an untyped
 * content field. The first constructor stores the delete button as content and the second stores
 * the frame, so subclasses and callers must cast content to the type their constructor supplied;
 * the other views passed in are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class TabCardBaseBinding extends ViewDataBinding {
   public final Object content;
   public final MaterialCardView cardView;

   public TabCardBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageButton deleteButton, ImageButton editButton, MaterialCardView card, TextView nameText, TextView countText) {
      super(bindingComponent, root, localFieldCount);
      this.content = deleteButton;
      this.cardView = card;
   }

   public TabCardBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame, ImageView deleteButton, ImageView favicon, MaterialCardView card, TextView title) {
      super(bindingComponent, root, localFieldCount);
      this.content = frame;
      this.cardView = card;
   }
}
