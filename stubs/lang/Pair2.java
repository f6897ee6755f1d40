// Stand-in for Kotlin stdlib's Pair under a renamed package: two values.
package lang;

public final class Pair2<A, B> {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
