// Stand-in for androidx.lifecycle's MutableLiveData: a LiveData whose setter is public.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void j(T newValue) {
        super.j(newValue);
    }
}
