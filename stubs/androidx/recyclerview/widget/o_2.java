// Stand-in for androidx.recyclerview's DiffUtil under a short name: e_2 = ItemCallback, a = areItemsTheSame,
// b = areContentsTheSame.
package androidx.recyclerview.widget;

public class o_2 {
    public abstract static class e_2<T> {
        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);
    }
}
