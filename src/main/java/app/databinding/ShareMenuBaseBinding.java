/*
 * Abstract base for the share menu binding that stores four TextViews, for copy link, download
 * from link, share and title, as final fields assigned once in the constructor, with no bound data
 * of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShareMenuBaseBinding extends ViewDataBinding {
   public final TextView copyLinkView;
   public final TextView downloadLinkView;
   public final TextView shareView;
   public final TextView titleView;

   public ShareMenuBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView copyLinkView, TextView downloadLinkView, TextView shareView, TextView titleView) {
      super(bindingComponent, root, localFieldCount);
      this.copyLinkView = copyLinkView;
      this.downloadLinkView = downloadLinkView;
      this.shareView = shareView;
      this.titleView = titleView;
   }
}
