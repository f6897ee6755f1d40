/*
 * Abstract base for the search toolbar binding that receives four buttons, an AppBarLayout and an
 * EditText but keeps only the app bar as a field; the other views are accepted and not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SearchInterfaceBinding extends ViewDataBinding {
   public final AppBarLayout appBar;

   public SearchInterfaceBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, ImageButton nextButton, ImageButton quitButton, ImageButton searchButton, AppBarLayout appBarLayout, EditText queryText) {
      super(bindingComponent, root, localFieldCount);
      this.appBar = appBarLayout;
   }
}
