// Stand-in for a Guava piece (as bundled in the Google Mobile Ads SDK): CharMatcher.
package app.ads;

public interface CharPattern {
    boolean matches(char c);
}
