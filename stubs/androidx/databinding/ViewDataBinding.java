// Stand-in for androidx.databinding's ViewDataBinding (runtime AAR, not served): finds a layout's views by tag and id, binds its includes, and reruns the bindings when an observed value changes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.fentevik.sbrowserlite.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewDataBinding extends BaseObservable {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private final View mRoot;
  private final Observable[] mLocalFields;
  private final Observable.OnPropertyChangedCallback[] mLocalCallbacks;
  private final LiveData<?>[] mLiveDataFields;
  private final Observer<Object>[] mLiveDataObservers;
  /** The binding of the layout that includes this one; its pass also runs this binding. */
  public ViewDataBinding mContainingBinding;
  private LifecycleOwner mLifecycleOwner;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;
  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      // Runs the pass even while the root is detached from the window; androidx waits until the
      // root is attached again.
      mPendingRebind = false;
      executePendingBindings();
    }
  };

  /**
   * bindingComponent is dropped here; androidx keeps it for the generated binding code.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this.mRoot = root;
    this.mLocalFields = new Observable[localFieldCount];
    this.mLocalCallbacks = new Observable.OnPropertyChangedCallback[localFieldCount];
    this.mLiveDataFields = new LiveData<?>[localFieldCount];
    this.mLiveDataObservers = new Observer[localFieldCount];
  }

  public View getRoot() {
    return mRoot;
  }

  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Only stores the owner, which later LiveData registrations use; androidx also moves the
    // observers of LiveData already registered to the new owner.
    this.mLifecycleOwner = lifecycleOwner;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  /** Schedules a bind pass on the main thread, through the including binding if there is one. */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    // Always posts to the main Handler and ignores the lifecycle owner; androidx waits for the
    // next frame through Choreographer and skips the request while the owner is below STARTED.
    MAIN.post(mRebindRunnable);
  }

  public void executePendingBindings() {
    if (mContainingBinding != null && !mContainingBinding.mIsExecutingPendingBindings) {
      mContainingBinding.executePendingBindings();
      return;
    }
    // Returns when a pass is already running; androidx schedules another pass in that case.
    if (mIsExecutingPendingBindings || !hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /**
   * Observes observable under the binding's local field localFieldId; a change that onFieldChange
   * accepts schedules a rebind. Returns whether the observed object changed.
   */
  protected boolean updateRegistration(int localFieldId, Observable observable) {
    Observable old = mLocalFields[localFieldId];
    if (old == observable) {
      return false;
    }
    if (old != null) {
      old.removeOnPropertyChangedCallback(mLocalCallbacks[localFieldId]);
    }
    mLocalFields[localFieldId] = observable;
    if (observable != null) {
      if (mLocalCallbacks[localFieldId] == null) {
        mLocalCallbacks[localFieldId] = new Observable.OnPropertyChangedCallback() {
          @Override
          public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == mLocalFields[localFieldId] && onFieldChange(localFieldId, sender, propertyId)) {
              requestRebind();
            }
          }
        };
      }
      // The callback holds this binding strongly, so the observable keeps it alive; androidx
      // registers through weak listeners.
      observable.addOnPropertyChangedCallback(mLocalCallbacks[localFieldId]);
    }
    return true;
  }

  /**
   * Observes liveData under the binding's local field localFieldId; each new value that
   * onFieldChange accepts (field id 0) schedules a rebind. Returns whether the observed object
   * changed.
   */
  @SuppressWarnings("unchecked")
  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
    LiveData<Object> old = (LiveData<Object>) mLiveDataFields[localFieldId];
    if (old == liveData) {
      return false;
    }
    if (old != null) {
      old.removeObserver(mLiveDataObservers[localFieldId]);
    }
    mLiveDataFields[localFieldId] = liveData;
    if (liveData != null) {
      if (mLiveDataObservers[localFieldId] == null) {
        mLiveDataObservers[localFieldId] = value -> {
          LiveData<?> sender = mLiveDataFields[localFieldId];
          if (sender != null && onFieldChange(localFieldId, sender, 0)) {
            requestRebind();
          }
        };
      }
      ((LiveData<Object>) liveData).f(mLifecycleOwner, mLiveDataObservers[localFieldId]);
    }
    return true;
  }

  static ViewDataBinding getBinding(View view) {
    if (view == null) {
      return null;
    }
    Object tag = view.getTag(R.id.dataBinding);
    return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
  }

  /**
   * Fills numBindings slots from the layout under root: a root tagged "layout/NAME_N" takes slot N,
   * a view tagged "binding_N" slot N, a view with an id in viewsWithIds that id's slot, and an
   * included layout under a slot that includes lists the binding made for it.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    for (View root : roots) {
      mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    }
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) {
      return;
    }
    Object tag = view.getTag();
    String tagText = tag instanceof String ? (String) tag : null;
    int index = -1;
    if (isRoot && tagText != null && tagText.startsWith("layout")) {
      index = trailingNumber(tagText);
    } else if (tagText != null && tagText.startsWith("binding_")) {
      index = trailingNumber(tagText);
    }
    if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    boolean hasIncludes = includes != null && index >= 0 && index < includes.layouts.length
        && includes.layouts[index] != null;
    int count = group.getChildCount();
    for (int i = 0; i < count; i++) {
      View child = group.getChildAt(i);
      int include = hasIncludes ? includeOf(child, includes.layouts[index]) : -1;
      if (include < 0) {
        mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        continue;
      }
      String prefix = "layout/" + includes.layouts[index][include] + "_";
      List<View> roots = new ArrayList<>();
      roots.add(child);
      while (i + 1 < count && group.getChildAt(i + 1).getTag() instanceof String
          && ((String) group.getChildAt(i + 1).getTag()).startsWith(prefix)) {
        roots.add(group.getChildAt(++i));
      }
      int slot = includes.indexes[index][include];
      int layoutId = includes.layoutIds[index][include];
      bindings[slot] = roots.size() == 1
          ? DataBindingUtil.bind(bindingComponent, child, layoutId)
          : DataBindingUtil.bind(bindingComponent, roots.toArray(new View[0]), layoutId);
    }
  }

  private static int includeOf(View child, String[] layouts) {
    if (!(child.getTag() instanceof String)) {
      return -1;
    }
    String tag = (String) child.getTag();
    for (int i = 0; i < layouts.length; i++) {
      if (tag.equals("layout/" + layouts[i] + "_0")) {
        return i;
      }
    }
    return -1;
  }

  private static int trailingNumber(String tag) {
    int underscore = tag.lastIndexOf('_');
    try {
      return Integer.parseInt(tag.substring(underscore + 1));
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /** The layouts included under each slot: their names, the slots they fill and their ids. */
  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
