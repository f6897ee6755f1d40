// Stand-in for a Guava piece (as bundled in the Google Mobile Ads SDK): the CharMatcher that trims the pieces; DEFAULT trims nothing.
package app.ads;

public final class CharTrimmer implements CharPattern {
    public static final CharTrimmer DEFAULT = new CharTrimmer();

    @Override
    public boolean matches(char c) {
        return false;
    }
}
