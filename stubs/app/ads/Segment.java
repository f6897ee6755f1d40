// Stand-in for a Guava piece (as bundled in the Google Mobile Ads SDK): an element of a list being built.
package app.ads;

public final class Segment {
}
