// Stand-in for a Google Mobile Ads flag: a value with its default.
package app.ads;

public class tm<T> {
    public final T value;

    public tm(T value) {
        this.value = value;
    }
}
