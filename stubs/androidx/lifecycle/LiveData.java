// Stand-in for androidx.lifecycle's LiveData: f = observe (gets the current value at once if set),
// j = setValue (hands the value to every observer), getValue, removeObserver, e = hasActiveObservers,
// h = onActive (the first observer came), i = onInactive (the last one left).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    private final List<Observer<? super T>> observers = new ArrayList<>();
    private T value;
    private boolean set;
    private int version;

    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        int seen = version;
        observers.add(observer);
        if (observers.size() == 1) {
            h();
        }
        // A value that h() set already reached the new observer.
        if (set && version == seen) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
            i();
        }
    }

    public boolean e() {
        return !observers.isEmpty();
    }

    protected void h() {
    }

    protected void i() {
    }

    public T getValue() {
        return value;
    }

    protected void j(T newValue) {
        value = newValue;
        set = true;
        version++;
        for (Observer<? super T> observer : new ArrayList<>(observers)) {
            observer.onChanged(newValue);
        }
    }
}
