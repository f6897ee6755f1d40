// Stand-in for androidx.databinding's ObservableInt (runtime AAR, not served): an int that notifies on change.
package androidx.databinding;

public class ObservableInt extends BaseObservable {
  private int value;

  public int get() {
    return value;
  }

  public void set(int value) {
    if (value != this.value) {
      this.value = value;
      notifyChange();
    }
  }
}
