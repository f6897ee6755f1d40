// Stand-in for ExoPlayer's ParsableByteArray (as bundled in the Google Mobile Ads SDK): the common.ByteReader read up to a limit.
package app.ads;

import java.util.Arrays;

import common.ByteReader;

public final class ParseBuffer extends ByteReader {
    private int limit;

    public ParseBuffer(int size, int position) {
        super(new byte[size]);
        this.limit = size;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void ensureCapacity(int size) {
        if (size > data.length) {
            data = Arrays.copyOf(data, size);
        }
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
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
