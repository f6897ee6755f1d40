// Stand-in for a Google Mobile Ads flag under its fuller name: the tm flag, a value with its default.
package app.ads;

public class Flag<T> extends tm<T> {
    public Flag(T value) {
        super(value);
    }
}
