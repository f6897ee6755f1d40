// Stand-in for androidx.databinding's ObservableField (runtime AAR, not served): a value that notifies on change.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
  private T value;

  public T get() {
    return value;
  }

  public void set(T value) {
    if (value != this.value) {
      this.value = value;
      notifyChange();
    }
  }
}
