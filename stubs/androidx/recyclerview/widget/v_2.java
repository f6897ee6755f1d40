// Stand-in for androidx.recyclerview's ListAdapter under a short name: d_4.f = the current list.
// submitList keeps the rows whose items are the same and whose contents did not change, and makes
// the list again when any row differs.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class v_2<T> extends RecyclerView.Adapter {
    public final ListDiffer<T> d_4;

    public v_2(o_2.e_2<T> diffCallback) {
        d_4 = new ListDiffer<>(diffCallback);
    }

    public void submitList(List<T> list) {
        List<T> old = d_4.f;
        d_4.f = list == null ? Collections.emptyList() : new ArrayList<>(list);
        if (old.size() == d_4.f.size()) {
            boolean same = true;
            for (int i = 0; i < old.size() && same; i++) {
                same = d_4.callback.a(old.get(i), d_4.f.get(i)) && d_4.callback.b(old.get(i), d_4.f.get(i));
            }
            if (same) {
                return;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return d_4.f.size();
    }

    public static final class ListDiffer<T> {
        public List<T> f = Collections.emptyList();
        final o_2.e_2<T> callback;

        ListDiffer(o_2.e_2<T> callback) {
            this.callback = callback;
        }
    }
}
