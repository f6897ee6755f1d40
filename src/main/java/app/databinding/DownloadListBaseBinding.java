/*
 * Holds the download list and its empty-state text view for the download list layout. The
 * constructor stores both after handing the component, root and observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.downloader.ui.customview.EmptyRecyclerView;

public abstract class DownloadListBaseBinding extends ViewDataBinding {

  public final EmptyRecyclerView downloadList;
  public final TextView emptyView;

  public DownloadListBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyRecyclerView downloadList, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadList = downloadList;
    this.emptyView = emptyView;
  }
}
