// Stand-in for the Play services ObjectWrapper: holds one object.
package s7;

public class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
