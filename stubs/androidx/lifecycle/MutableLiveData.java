// Stand-in for androidx.lifecycle's MutableLiveData: a LiveData whose setter (j, setValue) is public.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void j(T newValue) {
        super.j(newValue);
    }

    public void setValue(T newValue) {
        j(newValue);
    }
}
