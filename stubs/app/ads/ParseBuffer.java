// Stand-in for ExoPlayer's ParsableByteArray (as bundled in the Google Mobile Ads SDK) under its other name: a ParsableBuffer read from a start position.
package app.ads;

public final class ParseBuffer extends ParsableBuffer {
    public ParseBuffer(int size, int position) {
        super(size);
        setPosition(position);
    }

    public void skipBytes(int count) {
        skip(count);
    }
}
