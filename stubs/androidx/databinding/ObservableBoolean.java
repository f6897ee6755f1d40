// Stand-in for androidx.databinding's ObservableBoolean (runtime AAR, not served): a boolean that notifies on change.
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
  private boolean value;

  public boolean get() {
    return value;
  }

  public void set(boolean value) {
    if (value != this.value) {
      this.value = value;
      notifyChange();
    }
  }
}
