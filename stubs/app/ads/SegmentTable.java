// Stand-in for a Guava piece (as bundled in the Google Mobile Ads SDK): the leading and trailing elements that were added.
package app.ads;

import java.util.List;

public final class SegmentTable<T> {
    public final List<T> leading;
    public final List<T> trailing;

    public SegmentTable(List<T> leading, List<T> trailing) {
        this.leading = leading;
        this.trailing = trailing;
    }
}
