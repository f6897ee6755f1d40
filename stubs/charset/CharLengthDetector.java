// Stand-in for juniversalchardet's Japanese context analysis base (called charset.CharLengthDetector here): the per-charset hiragana order lookup.
package charset;

public abstract class CharLengthDetector {
    /** The hiragana order of the character at offset, or -1 when it is not one. */
    public abstract int charLength(byte[] data, int offset);
}
