// Stand-in for a Google Mobile Ads SDK internal (Play services Task): whether it succeeded and its value.
package async;

public interface Outcome<T> {
    boolean succeeded();

    T value();
}
