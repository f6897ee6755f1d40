// Stand-in for Guava's transformed list (Lists.transform) inside the Google Mobile Ads SDK: a view of a list through a function.
package app.ads;

import com.google.android.gms.internal.ads.j5_2;

import java.util.AbstractList;
import java.util.List;

public final class JoinedList<F, T> extends AbstractList<T> {
    private final List<F> list;
    private final j5_2<F, T> function;

    public JoinedList(List<F> list, j5_2<F, T> function) {
        this.list = list;
        this.function = function;
    }

    @Override
    public T get(int index) {
        return function.apply(list.get(index));
    }

    @Override
    public int size() {
        return list.size();
    }
}
