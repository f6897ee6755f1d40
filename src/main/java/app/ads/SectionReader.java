/*
 * Rebuilds table sections from transport packet payloads and hands each complete section to a
 * SectionPayloadReader. A 3-byte header gives each section's length, and a section's bytes may
 * arrive spread over several calls. Sections with the syntax flag set are checked against their
 * trailing CRC. After a discontinuity, a failed CRC or a first byte of 255, input is skipped until
 * a payload arrives with its start flag set.
 */
package app.ads;

public final class SectionReader implements PayloadReader {
    public final ParseBuffer buffer = new ParseBuffer(32, 0);
    /**
     * True until a payload with the start flag arrives; createTracks, onDiscontinuity, a first
     * byte of 255 and a failed CRC all set it.
     */
    public boolean discontinuityPending;
    public boolean sectionSyntaxIndicator;
    /**
     * Number of bytes of the current section copied into buffer so far; a value below 3 means the
     * header is still incomplete.
     */
    public int sectionBytesRead;
    public final SectionPayloadReader reader;
    public int totalSectionLength;

    @Override
    public void onDiscontinuity() {
        discontinuityPending = true;
    }

    @Override
    public void createTracks(TimeOffsetAdjuster timestampAdjuster,
                             ExtractorSink output,
                             TrackIdAllocator idGenerator) {
        reader
                .init(timestampAdjuster, output, idGenerator);
        discontinuityPending = true;
    }

    @Override
    public void consume(ParseBuffer data,
                        int flags) {
        int pesOffset;
        // When bit 0 of flags is set, the first byte points to where a new section begins, counted
        // from just after that byte: a pointer of 5 read at position 0 gives offset 6.
        int startOfStreamInfoPresent = flags & 1;
        if (startOfStreamInfoPresent != 0) {
            pesOffset = data.readUnsignedByte();
            pesOffset += data.getPosition();
        } else {
            pesOffset = -1;
        }
        // The pointer is used to jump only while resynchronizing; otherwise reading continues at
        // the current position, so a section begun in an earlier payload is completed first.
        if (discontinuityPending) {
            if (startOfStreamInfoPresent == 0) {
                return;
            }
            discontinuityPending = false;
            data.setPosition(pesOffset);
            sectionBytesRead = 0;
        }
        while (data
                .bytesLeft() > 0) {
            int bytesToRead;
            if (sectionBytesRead < 3) {
                if (sectionBytesRead == 0) {
                    // Peek at the first byte without consuming it.
                    int firstByte = data.readUnsignedByte();
                    data.setPosition(data.getPosition() - 1);
                    if (firstByte == 255) {
                        discontinuityPending = true;
                        return;
                    }
                }
                bytesToRead = Math.min(data.bytesLeft(), 3 - sectionBytesRead);
                data.readBytes(buffer.data, sectionBytesRead, bytesToRead);
                sectionBytesRead += bytesToRead;
                if (sectionBytesRead == 3) {
                    // Parse the 3-byte section header: flag bit and 12-bit length.
                    buffer.setPosition(0);
                    buffer
                            .setLimit(3);
                    buffer
                            .skipBytes(1);
                    int secondByte = buffer.readUnsignedByte();
                    bytesToRead = buffer.readUnsignedByte();
                    sectionSyntaxIndicator = (secondByte & 128) != 0;
                    // The length is 3 plus a 12-bit value formed from the low 4 bits of the second
                    // byte and the whole third byte. A second byte of 176 and a third byte of 13
                    // set the flag and give a length of 16.
                    totalSectionLength = 3 + (((secondByte & 15) << 8) | bytesToRead);
                    if (buffer.data.length < totalSectionLength) {
                        // Growth doubles the capacity but never goes past 4098, the largest length
                        // a 12-bit field plus 3 can give; a 300-byte section in a 32-byte buffer
                        // asks for 300.
                        buffer.ensureCapacity(Math.min(4098, Math.max(totalSectionLength, buffer.data.length * 2)));
                    }
                }
            } else {
                bytesToRead = Math.min(data.bytesLeft(), totalSectionLength - sectionBytesRead);
                data.readBytes(buffer.data, sectionBytesRead, bytesToRead);
                sectionBytesRead += bytesToRead;
                if (sectionBytesRead == totalSectionLength) {
                    if (sectionSyntaxIndicator) {
                        // Verify the CRC over the whole section; a valid one leaves zero.
                        byte[] sectionData = buffer.data;
                        int crc = -1;
                        for (int i = 0; i < totalSectionLength; i++) {
                            crc = MediaUtil.CRC32_TABLE[((crc >>> 24) ^ (sectionData[i] & 255)) & 255] ^ (crc << 8);
                        }

                        if (crc != 0) {
                            discontinuityPending = true;
                            return;
                        }
                        // The 4 CRC bytes are left out of what the reader sees.
                        buffer
                                .setLimit(totalSectionLength - 4);
                    } else {
                        buffer
                                .setLimit(totalSectionLength);
                    }
                    // The reader always starts at position 0, and sectionBytesRead is reset so the
                    // next bytes begin a new header.
                    buffer.setPosition(0);
                    reader.consume(buffer);
                    sectionBytesRead = 0;
                }
            }
        }
    }

    public SectionReader(SectionPayloadReader reader) {
        this.reader = reader;
    }
}
