// Stand-in for RxJava 2's Consumer under its obfuscated name (e = accept): an io.reactivex Consumer.
package wa;

public interface d_2<T> extends io.reactivex.functions.Consumer<T> {
    void e(T t);

    @Override
    default void accept(T t) {
        e(t);
    }
}
