// Stand-in for a Guava piece (as bundled in the Google Mobile Ads SDK): the splitting strategy of a Splitter, the separator characters.
package app.ads;

public final class SplitStrategy {
    public final CharPattern separator;

    public SplitStrategy(CharPattern separator) {
        this.separator = separator;
    }
}
