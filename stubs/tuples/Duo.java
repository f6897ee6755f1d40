// Stand-in for a pair of two values (left, right) as the code names it.
package tuples;

public final class Duo<L, R> {
    public final L left;
    public final R right;

    public Duo(L left, R right) {
        this.left = left;
        this.right = right;
    }
}
