// Stand-in for androidx.databinding's DataBinderMapper (runtime AAR, not served): makes the binding of a layout.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

  /** Mappers of the libraries this one's layouts come with. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
