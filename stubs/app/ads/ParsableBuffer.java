// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): ParsableByteArray, the common.ByteReader with a limit (ParseBuffer is its other name).
package app.ads;

import java.util.Arrays;

import common.ByteReader;

public class ParsableBuffer extends ByteReader {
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

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** Grows the array if needed, keeping its data. */
    public void ensureCapacity(int size) {
        if (size > data.length) {
            data = Arrays.copyOf(data, size);
        }
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedInt24() {
        return (readUnsignedShort() << 8) | readUnsignedByte();
    }

    /** Four bytes of which only the low 7 bits count, as in an ID3 tag size. */
    public int readSynchSafeInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 7) | (readUnsignedByte() & 0x7F);
        }
        return value;
    }
}
