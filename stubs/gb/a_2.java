// Stand-in for RxJava 2's Single.cache() under a short name.
package gb;

public final class a_2<T> extends ra.r_2<T> {
    public a_2(ra.r_2<T> source) {
        super(source.cache());
    }
}
