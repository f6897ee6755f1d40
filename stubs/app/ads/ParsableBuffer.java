// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): ParsableByteArray, the common.ByteReader with a limit.
package app.ads;

import common.ByteReader;

public final class ParsableBuffer extends ByteReader {
    private int limit;

    public ParsableBuffer(int size) {
        super(new byte[size]);
        limit = size;
    }

    public void resetData(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /** Grows the array if needed; the data up to size becomes readable from the start. */
    public void resetSize(int size) {
        resetData(data.length < size ? new byte[size] : data, size);
    }

    @Override
    public int bytesLeft() {
        return limit - position;
    }

    public int limit() {
        return limit;
    }

    public int getPosition() {
        return position;
    }

    public void skip(int count) {
        setPosition(position + count);
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }
}
