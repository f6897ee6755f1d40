// Stand-in for a Guava piece (as bundled in the Google Mobile Ads SDK): the pieces of a sequence as the splitter iterates them.
package app.ads;

import java.util.Iterator;

public final class SplitIterable implements Iterable<String> {
    private final TaskHolder splitter;
    private final CharSequence sequence;

    public SplitIterable(TaskHolder splitter, CharSequence sequence) {
        this.splitter = splitter;
        this.sequence = sequence;
    }

    @Override
    public Iterator<String> iterator() {
        return splitter.iterate(sequence);
    }
}
