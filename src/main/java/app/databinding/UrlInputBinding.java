/*
 * Two-way binds the URL field to the view model's urlText ObservableField and shows the clear icon
 * only while its clearVisible ObservableBoolean is true. Changes arrive by three routes, each
 * setting a dirty bit: observable callbacks through onFieldChange, setViewModel, and
 * invalidateAll. executeBindings then snapshots the flags, moves its observer registrations onto
 * the current observables and updates only the affected views. Text typed into the field flows
 * back through textWatcher, which is attached on the initial bind and writes into urlText when a
 * model is present.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserController;
import com.fentevik.sbrowserlite.downloader.ui.customview.FixHintTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import adapters.TextBindingAdapters;

public class UrlInputBinding extends UrlInputBaseBinding {
   // Bits: 1 clear-visible changed, 2 url text changed, 4 view model set, 8 initial bind
   public long mDirtyFlags = -1L;
   /**
    * Inverse listener that reads the field and writes it into urlText; with a null model or a null
    * urlText the typed text is not stored.
    */
   public InverseBindingListener textWatcher;
   /**
    * Taken from slot 0 of the mapped array; the clear icon is the only view not held by the base
    * class.
    */
   public final ImageView clearIcon;

   /**
    * Accepts several root views; the mapped array has three slots and no id table.
    */
   public UrlInputBinding(DataBindingComponent bindingComponent, View[] roots) {
      this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, null));
   }

   private UrlInputBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
      // The first root becomes the binding's root, and localFieldCount 2 reserves observer slot 0
      // for clearVisible and slot 1 for urlText, matching the ids used in onFieldChange and
      // updateRegistration.
      super(bindingComponent, roots[0], 2, (FixHintTextInputEditText)bindings[2], (TextInputLayout)bindings[1]);
      // Pushes edits of the text field back into the view model
      this.textWatcher = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextBindingAdapters.getText(UrlInputBinding.this.textInput);
            BrowserController model = UrlInputBinding.this.viewModel;
            if (model != null) {
               ObservableField<String> urlText = model.getUrlText;
               if (urlText != null) {
                  urlText.set(text);
               }
            }
         }
      };
      this.textInput.setTag(null);
      this.inputLayout.setTag(null);
      this.clearIcon = (ImageView)bindings[0];
      this.clearIcon.setTag(null);

      // Every root gets the tag so the binding can be found from any of them.
      for (View root : roots) {
         root.setTag(R.id.dataBinding, this);
      }

      // Replaces the initial -1 with bit 8, so the first pass attaches the text watcher and binds
      // both values.
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local id 0 is the clearVisible observable and 1 the urlText field, as registered in
      // executeBindings; a bit is set and true returned only for fieldId 0, which the data binding
      // library uses for a change of the whole object, and true schedules a rebind.
      switch(localFieldId) {
      case 0:
         ObservableBoolean clearVisible = (ObservableBoolean)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
            }
            return true;
         }
         return false;
      case 1:
         ObservableField<?> urlText = (ObservableField<?>)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 2L;
            }
            return true;
         }
         return false;
      default:
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Read once into a local so every step of this pass uses the same model.
      BrowserController model = this.viewModel;
      // 0 is View.VISIBLE; it stays so unless clearVisible is read as false.
      int clearVisibility = 0;
      String urlTextValue;
      // Mask 15 covers bits 1, 2, 4 and 8, so the observables are read only when something
      // relevant is dirty.
      if ((dirtyFlags & 15L) != 0L) {
         // Mask 13 is bits 1, 4 and 8: clearVisible changed, the model was replaced, or this is
         // the initial bind. Example: after setViewModel the flags are 4, and 4 & 13 = 4, so
         // visibility is recomputed.
         long visibilityFlags = dirtyFlags & 13L;
         if (visibilityFlags != 0L) {
            ObservableBoolean clearVisible;
            if (model != null) {
               clearVisible = model.getClearVisible;
            } else {
               clearVisible = null;
            }

            // Moves observer slot 0 onto the current model's observable, or clears it when there
            // is none, so later changes arrive through onFieldChange.
            this.updateRegistration(0, clearVisible);
            boolean visible;
            if (clearVisible != null) {
               visible = clearVisible.get();
            } else {
               // With no model or no observable the icon is hidden.
               visible = false;
            }

            if (visibilityFlags != 0L) {
               dirtyFlags |= visible ? 32L : 16L;
            }

            if (!visible) {
               // 8 is View.GONE, so the hidden icon takes no layout space.
               clearVisibility = 8;
            }
         }

         // Mask 14 is bits 2, 4 and 8: urlText changed, the model was replaced, or this is the
         // initial bind.
         if ((dirtyFlags & 14L) != 0L) {
            ObservableField<String> urlText;
            if (model != null) {
               urlText = model.getUrlText;
            } else {
               urlText = null;
            }

            // Re-registers slot 1 so writes to urlText from elsewhere come back as bit 2.
            this.updateRegistration(1, urlText);
            if (urlText != null) {
               urlTextValue = urlText.get();
            } else {
               urlTextValue = null;
            }
         } else {
            urlTextValue = null;
         }
      } else {
         urlTextValue = null;
      }

      // The same mask 14 guards the write, so a change of clearVisible alone (flags 1) leaves the
      // field's text as it is.
      if ((dirtyFlags & 14L) != 0L) {
         TextBindingAdapters.setText(this.textInput, urlTextValue);
      }

      // Bit 8 is set only by invalidateAll, so the watcher is attached on the initial bind and
      // after each full invalidation, not on every text change.
      if ((dirtyFlags & 8L) != 0L) {
         TextBindingAdapters.setTextWatcher(this.textInput, null, null, null, this.textWatcher);
      }

      // Example: clearVisible turns false, onFieldChange sets bit 1, 1 & 13 is nonzero, and the
      // icon is set to GONE.
      if ((dirtyFlags & 13L) != 0L) {
         this.clearIcon.setVisibility(clearVisibility);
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
         // Assigns rather than ors, so pending bits are replaced by bit 8, which alone passes
         // every mask in executeBindings and makes the pass recompute all values.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public void setViewModel(BrowserController viewModel) {
      // Stored before the bit is set, so the pass that the bit triggers reads the new model.
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 4 passes both masks 13 and 14, so the next pass rebinds the icon and text from the
         // new model and moves both observer registrations to it.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(23);
      this.requestRebind();
   }
}
