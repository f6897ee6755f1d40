// Stand-in for a Guava piece (as bundled in the Google Mobile Ads SDK): the pieces of a sequence between separators, each trimmed by the splitter's trimmer.
package app.ads;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator<String> {
    private final SplitStrategy strategy;
    private final TaskHolder splitter;
    private final CharSequence sequence;
    private int start;

    public SplitIterator(SplitStrategy strategy, TaskHolder splitter, CharSequence sequence) {
        this.strategy = strategy;
        this.splitter = splitter;
        this.sequence = sequence;
    }

    @Override
    public boolean hasNext() {
        return start <= sequence.length();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = start;
        while (end < sequence.length() && !strategy.separator.matches(sequence.charAt(end))) {
            end++;
        }
        CharPattern trimmer = (CharPattern) splitter.first;
        int from = start;
        int to = end;
        while (from < to && trimmer.matches(sequence.charAt(from))) {
            from++;
        }
        while (to > from && trimmer.matches(sequence.charAt(to - 1))) {
            to--;
        }
        start = end + 1;
        return sequence.subSequence(from, to).toString();
    }
}
