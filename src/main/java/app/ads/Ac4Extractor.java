/*
 * Detects and reads a stream of packets framed by sync words, with no container around them. sniff
 * peeks past any ID3 tags and accepts the input after four frames in a row. init creates a single
 * track and a map that cannot seek. read then pushes each chunk of up to 16384 bytes into the
 * shared Ac4Reader. seek resets that reader and the first-packet flag, so timing restarts at zero.
 */
package app.ads;

public final class Ac4Extractor implements StreamExtractor {
  public final Ac4Reader reader = new Ac4Reader(null);
  public final ParseBuffer buffer = new ParseBuffer(16384, 0);
  /**
   * False after construction and after each seek; the next read sets the reader's time to 0 and
   * then sets this to true.
   */
  public boolean seenFirstPacket;

  @Override
  public final boolean sniff(StreamInput input) {
    ParseBuffer scratch = new ParseBuffer(10, 0);
    int startPosition = 0;
    // Skip leading ID3 tags ("ID3" read as a 24-bit value).
    while (true) {

      ((PeekableStreamInput) input).peekFully(scratch.data, 0, 10, false);
      scratch.setPosition(0);
      if (scratch.readUnsignedInt24() != 4801587) {
        break;
      }
      scratch.skipBytes(3);
      // The tag's size field follows the 3-byte marker and 3 skipped bytes and is synch-safe; the
      // whole tag covers that size plus its 10-byte header.
      int length = scratch.readSynchSafeInt();
      startPosition += length + 10;
      ((PeekableStreamInput) input).advancePeekPosition(length, false);
    }
    // Rewind the peek position, then move to just past the last tag, where the frame scan starts.
    input.resetPeekPosition();
    ((PeekableStreamInput) input).advancePeekPosition(startPosition, false);
    int headerPosition = startPosition;
    int validFramesCount = 0;
    while (true) {
      ((PeekableStreamInput) input).peekFully(scratch.data, 0, 7, false);
      scratch.setPosition(0);
      int syncBytes = scratch.readUnsignedShort();
      // A frame starts with one of two sync words.
      if (syncBytes == 44096 || syncBytes == 44097) {
        validFramesCount++;
        // The stream is accepted only after four frames, each found where the previous frame's
        // length pointed.
        if (validFramesCount >= 4) {
          return true;
        }
        int frameLength = -1;
          byte[] frameHeader = scratch.data;
          if (frameHeader.length >= 7) {
            // The 16-bit length in bytes 2 and 3 can be extended: 65535 means the real length is
            // the 24-bit value in bytes 4 to 6 with a 7-byte header; any other value uses a 4-byte
            // header, and the second sync word adds 2. Bytes 2 and 3 of 1 and 0 give a length of
            // 256, so 260 in all, or 262 with the second sync word.
            frameLength =
                    ((frameHeader[2] & 255) << 8)
                            | (frameHeader[3] & 255);
            int headerSize;
            if (frameLength == 65535) {
              frameLength =
                      ((frameHeader[4] & 255) << 16)
                              | ((frameHeader[5] & 255) << 8)
                              | (frameHeader[6] & 255);
              headerSize = 7;
            } else {
              headerSize = 4;
            }
            if (syncBytes == 44097) {
              headerSize += 2;
            }
            // Seven bytes of this frame have already been peeked, so the next advance is
            // frameLength minus 7.
            frameLength += headerSize;
          }    if (frameLength == -1) {
        return false;
      }
      ((PeekableStreamInput) input).advancePeekPosition(frameLength - 7, false);
    } else {
      // No sync word here, so retry one byte further on from a fresh peek and start the frame
      // count again; give up once 8192 bytes past the tags have been tried.
      input.resetPeekPosition();
      headerPosition++;
      if (headerPosition - startPosition >= 8192) {
        return false;
      }
      ((PeekableStreamInput) input).advancePeekPosition(headerPosition, false);
      validFramesCount = 0;
    }
  }
  }

  @Override
  public final void init(ExtractorSink output) {
    // Creates track 0 with type 1, makes it the reader's output, then ends track setup and sets a
    // seek map that cannot seek.
    Ac4Reader reader = this.reader;
    int length = "".length();
    reader.formatId = new StringBuilder(length + 11).append("").append(0).toString();
    reader.output = output.track(0, 1);
    output.endTracks();
    output.setSeekMap(new UnseekableMap(-9223372036854775807L, 0L));
  }

  @Override
  public final void seek(long position, long timeUs) {
    seenFirstPacket = false;
    reader.seek();
  }

  @Override
  public final int read(StreamInput input, SeekPosition seekPosition) {
    // Returns -1 at end of input. Otherwise the buffer's limit is set to the bytes just read, all
    // of them go to the reader, and 0 is returned.
    int bytesRead = input.read(buffer.data, 0, 16384);
    if (bytesRead == -1) {
      return -1;
    }
    buffer.setPosition(0);
    buffer.setLimit(bytesRead);
    if (!seenFirstPacket) {
      reader.timeUs = 0L;
      seenFirstPacket = true;
    }
    reader.consume(buffer);
    return 0;
  }
}
