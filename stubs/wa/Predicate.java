// Stand-in for RxJava 2's Predicate under a short package: an io.reactivex Predicate whose test throws nothing checked.
package wa;

public interface Predicate<T> extends io.reactivex.functions.Predicate<T> {
    @Override
    boolean test(T t);
}
