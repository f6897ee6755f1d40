package app.ads;

/**
 * Collects sections, possibly split across packets, and passes each complete one to the payload
 * reader.
 */
public final class SectionReader implements PayloadReader {
    public final ParseBuffer buffer = new ParseBuffer(32, 0);
    public boolean discontinuityPending;
    public boolean isKeyframe;
    public int payloadOffset;
    public final SectionPayloadReader reader;
    public int bytesRemaining;

    @Override
    public void onDiscontinuity() {
        discontinuityPending = true;
    }

    @Override
    public void createTracks(TimeOffsetAdjuster trackIdGenerator,
                             ExtractorSink output,
                             TrackIdAllocator idGenerator) {
        reader
                .init(trackIdGenerator, output, idGenerator);
        discontinuityPending = true;
    }

    @Override
    public void consume(ParseBuffer data,
                        int flags) {
        int pesOffset;
        int startOfStreamInfoPresent = flags & 1;
        // When flag bit 0 is set, the first byte gives the offset of the section start, counted
        // from the byte after it.
        if (startOfStreamInfoPresent != 0) {
            pesOffset = data.readUnsignedByte();
            pesOffset += data.getPosition();
        } else {
            pesOffset = -1;
        }
        // After a discontinuity, data is dropped until a packet with a start offset arrives.
        if (discontinuityPending) {
            if (startOfStreamInfoPresent == 0) {
                return;
            }
            discontinuityPending = false;
            data.setPosition(pesOffset);
            payloadOffset = 0;
        }
        while (data
                .bytesLeft() > 0) {
            int bytesToRead;
            // First gather the 3-byte header, which may arrive over more than one call.
            if (payloadOffset < 3) {
                if (payloadOffset == 0) {
                    int firstByte = data.readUnsignedByte();
                    // Rewind so this byte is still read as part of the header.
                    data.setPosition(data.getPosition() - 1);
                    // 255 means no further section in this packet, so wait for the next start
                    // offset.
                    if (firstByte == 255) {
                        discontinuityPending = true;
                        return;
                    }
                }
                bytesToRead = Math.min(data.bytesLeft(), 3 - payloadOffset);
                data.readBytes(buffer.data, payloadOffset, bytesToRead);
                payloadOffset += bytesToRead;
                if (payloadOffset == 3) {
                    // Parse the 3-byte section header: flag bit and 12-bit length.
                    buffer.setPosition(0);
                    buffer
                            .setLimit(3);
                    buffer
                            .skipBytes(1);
                    int secondByte = buffer.readUnsignedByte();
                    bytesToRead = buffer.readUnsignedByte();
                    isKeyframe = (secondByte & 128) != 0;
                    // For example, second byte 0xB0 and third 0x0D set the flag and give 13 + 3 =
                    // 16 bytes.
                    bytesRemaining = 3 + (((secondByte & 15) << 8) | bytesToRead);
                    // Growth doubles the buffer but stops at 4098, which is the largest 12-bit
                    // length plus the 3-byte header.
                    if (buffer.data.length < bytesRemaining) {
                        ParseBuffer sectionBuffer = buffer;
                        sectionBuffer.ensureCapacity(Math.min(4098, Math.max(bytesRemaining, (sectionBuffer
                                .data.length) * 2)));
                    }
                }
            } else {
                bytesToRead = Math.min(data.bytesLeft(), bytesRemaining - payloadOffset);
                data.readBytes(buffer.data, payloadOffset, bytesToRead);
                payloadOffset += bytesToRead;
                if (payloadOffset == bytesRemaining) {
                    if (isKeyframe) {
                        // Verify the CRC over the whole section; a valid one leaves zero.
                        byte[] sectionData = buffer.data;
                        int crc = MediaUtil.SDK_INT;
                        int crc2 = -1;
                        for (int i = 0; i < bytesRemaining; i++) {
                            crc2 = MediaUtil.CRC32_TABLE[((crc2 >>> 24) ^ (sectionData[i] & 255)) & 255] ^ (crc2 << 8);
                        }

                        if (crc2 != 0) {
                            discontinuityPending = true;
                            return;
                        }
                        // The last four bytes are the checksum, so they are hidden from the
                        // payload reader.
                        buffer
                                .setLimit(bytesRemaining - 4);
                    } else {
                        buffer
                                .setLimit(bytesRemaining);
                    }
                    buffer.setPosition(0);
                    reader.consume(buffer);
                    // Reset so any further section in the same packet starts a new header.
                    payloadOffset = 0;
                }
            }
        }
    }

    public SectionReader(SectionPayloadReader reader) {
        this.reader = reader;
    }
}
