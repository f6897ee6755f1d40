// Stand-in for androidx.recyclerview.selection's ItemKeyProvider (renamed package "selection"):
// maps list positions to selection keys and back; scope 0 = keys of the rows made so far.
package selection;

public abstract class KeyProvider<K> {
    public final int scope;

    protected KeyProvider(int scope) {
        this.scope = scope;
    }

    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
