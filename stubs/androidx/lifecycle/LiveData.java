// Stand-in for androidx.lifecycle's LiveData: f = observe (gets the current value at once if set),
// j = setValue (hands the value to every observer), d = getValue.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    private final List<Observer<? super T>> observers = new ArrayList<>();
    private T value;
    private boolean set;

    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observers.add(observer);
        if (set) {
            observer.onChanged(value);
        }
    }

    public T d() {
        return value;
    }

    protected void j(T newValue) {
        value = newValue;
        set = true;
        for (Observer<? super T> observer : new ArrayList<>(observers)) {
            observer.onChanged(newValue);
        }
    }
}
