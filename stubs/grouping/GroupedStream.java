// Stand-in for RxJava 2's GroupedObservable under a renamed package: the group's key and its items.
package grouping;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

public final class GroupedStream<K, T> {
    public final K key;
    public final Observable<T> items;

    public GroupedStream(K key, Observable<T> items) {
        this.key = key;
        this.items = items;
    }

    public Single<List<T>> toList() {
        return items.toList();
    }
}
