/*
 * Tests the AC-4 extractor on byte streams built in memory. frame and concat assemble sync-word
 * frames, and ByteInput serves them with a read cursor and a separate peek cursor. The sniff test
 * checks that frames are found after a leading ID3 tag and a stray byte, and that an all-zero
 * input is rejected. The read test wires the extractor to a sink and checks what init announces:
 * track id 0 of type 1, an end of tracks, and an unseekable seek map. It then reads a whole
 * two-frame stream in one call.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.zzkc;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class Ac4ExtractorTest {
    /** An AC-4 frame: sync word, 16-bit size (or 0xFFFF and a 24-bit size), payload, and a CRC for 0xAC41. */
    private static byte[] frame(int syncWord, int size, boolean escaped) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The sync word is written big-endian, high byte first.
        out.write(syncWord >> 8);
        out.write(syncWord & 0xFF);
        // An escaped size is the 0xFFFF marker followed by 24 bits, so an escaped size of 20
        // becomes FF FF 00 00 14.
        if (escaped) {
            out.write(0xFF);
            out.write(0xFF);
            out.write(size >> 16);
        }
        out.write((size >> 8) & 0xFF);
        out.write(size & 0xFF);
        // Payload bytes are zeros, and a 0xAC41 frame gets 2 more for its CRC, so frame(0xAC40, 8,
        // false) is 12 bytes and frame(0xAC41, 8, false) is 14.
        out.write(new byte[size + (syncWord == 0xAC41 ? 2 : 0)], 0, size + (syncWord == 0xAC41 ? 2 : 0));
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /** An extractor input over a byte array that reads and peeks. */
    private static final class ByteInput implements PeekableStreamInput {
        final byte[] data;
        int position;
        int peekPosition;

        ByteInput(byte[] data) {
            this.data = data;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) {
            // -1 is the end-of-input answer once every byte has been read.
            if (position == data.length) {
                return -1;
            }
            int count = Math.min(length, data.length - position);
            System.arraycopy(data, position, buffer, offset, count);
            position += count;
            // A read moves the peek cursor along with the read cursor, so later peeks start after
            // what was consumed.
            peekPosition = position;
            return count;
        }

        @Override
        public void resetPeekPosition() {
            peekPosition = position;
        }

        @Override
        public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
            System.arraycopy(data, peekPosition, target, offset, length);
            peekPosition += length;
            return true;
        }

        @Override
        public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
            peekPosition += length;
            return true;
        }

        @Override
        public long getPosition() {
            return position;
        }

        @Override
        public long getLength() {
            return data.length;
        }
    }

    @Test
    public void sniffSkipsTagsAndStrayBytesAndWantsFourFrames() {
        // The ID3 header is "ID3", version 4.0, no flags, then the four size bytes 0,0,0,5. They
        // cover the 5 body bytes that follow, for 15 bytes in all.
        byte[] id3 = {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 5, 1, 2, 3, 4, 5};
        // The lone 0x00 after the tag is a stray byte the sniffer has to step over before the
        // first sync word.
        byte[] stream = concat(id3, new byte[] {0x00},
                frame(0xAC40, 8, false), frame(0xAC41, 8, false), frame(0xAC40, 20, true), frame(0xAC40, 3, false));
        assertTrue(new Ac4Extractor().sniff(new ByteInput(stream)));
        // 9000 zero bytes hold no sync word, so sniffing fails.
        assertFalse(new Ac4Extractor().sniff(new ByteInput(new byte[9000])));
    }

    @Test
    public void readsATwoFrameStreamIntoOneUnseekableTrack() {
        byte[] stream = concat(frame(0xAC40, 8, false), frame(0xAC41, 8, false));
        int[] track = new int[2];
        boolean[] ended = new boolean[1];
        SeekMap[] seekMap = new SeekMap[1];
        Ac4Extractor extractor = new Ac4Extractor();
        extractor.init(new ExtractorSink() {
            @Override
            public SampleOutput track(int id, int type) {
                track[0] = id;
                track[1] = type;
                // The returned output is a lambda that ignores each format handed to it.
                return (zzkc format) -> { };
            }

            @Override
            public void endTracks() {
                ended[0] = true;
            }

            @Override
            public void setSeekMap(SeekMap map) {
                seekMap[0] = map;
            }
        });
        assertArrayEquals(new int[] {0, 1}, track);
        assertTrue(ended[0]);
        assertFalse(seekMap[0].isSeekable());

        ByteInput input = new ByteInput(stream);
        // The frames are 12 + 14 = 26 bytes, and one read consumes all of them and returns 0.
        assertEquals(0, extractor.read(input, new SeekPosition()));
        assertEquals(26, input.getPosition());
        // The buffer holds the whole stream byte for byte with nothing left unread, so the next
        // read meets end of input and returns -1.
        assertEquals(26, extractor.buffer.limit());
        assertArrayEquals(stream, Arrays.copyOf(extractor.buffer.data, 26));
        assertEquals(0, extractor.buffer.bytesLeft());
        assertEquals(-1, extractor.read(input, new SeekPosition()));
    }
}
