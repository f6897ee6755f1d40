/*
 * Seek map for constant-bitrate data that converts linearly between byte positions and microsecond
 * times using the header's bitrate; the 8,000,000 factor turns bytes into bits and seconds into
 * microseconds. Seek positions are snapped down to whole frames. An unknown end (dataEnd -1) makes
 * the stream unseekable and sets its duration to a sentinel.
 */
package app.ads;

public final class ConstantBitrateSeekMap implements Seeker, SeekMap {
   public final long dataEnd;
   public final long dataStart;
   public final int frameSize;
   public final int bitrate;
   public final long durationUs;
   public final long dataSize;

   public ConstantBitrateSeekMap(long dataEnd, long dataStart, FrameHeader header) {
      int bitrate = header.bitrate;
      int frameSize = header.frameSize;
      this.dataEnd = dataEnd;
      this.dataStart = dataStart;
      // A frame size of -1 becomes 1, so positions below are rounded to single bytes instead of
      // frames.
      if (frameSize == -1) {
         frameSize = 1;
      }

      this.frameSize = frameSize;
      this.bitrate = bitrate;
      if (dataEnd == -1L) {
         this.dataSize = -1L;
         this.durationUs = -9223372036854775807L;
      } else {
         this.dataSize = dataEnd - dataStart;
         // Example: 1,000,000 bytes at 128,000 bit/s give 1,000,000 × 8,000,000 / 128,000 =
         // 62,500,000 µs; a negative size is clamped to 0.
         this.durationUs = Math.max(0L, this.dataSize) * 8000000L / (long)this.bitrate;
      }

   }

   public final long getTimeUsAtPosition(long position) {
      return Math.max(0L, position - this.dataStart) * 8000000L / (long)this.bitrate;
   }

   @Override
   public SeekPoints getSeekPoints(long timeUs) {
      if (this.dataSize == -1L) {
         SeekPoint start = new SeekPoint(0L, this.dataStart);
         return new SeekPoints(start, start);
      } else {
         // Time to bytes, rounded down to a frame multiple, then clamped to the start of the last
         // whole frame at most. Example: bitrate 128,000, timeUs 1,000,000 and frameSize 417 give
         // 16,000 bytes, which round down to 38 × 417 = 15,846.
         long position = (long)this.bitrate * timeUs / 8000000L / (long)this.frameSize * (long)this.frameSize;
         position = MediaUtil.constrain(position, 0L, this.dataSize - (long)this.frameSize);
         position += this.dataStart;
         long seekTimeUs = this.getTimeUsAtPosition(position);
         SeekPoint seekPoint = new SeekPoint(seekTimeUs, position);
         // When the snapped point lies before the requested time, the next frame is returned as
         // the second point if it starts before dataEnd.
         if (seekTimeUs < timeUs) {
            long nextPosition = position + (long)this.frameSize;
            if (nextPosition < this.dataEnd) {
               SeekPoint next = new SeekPoint(this.getTimeUsAtPosition(nextPosition), nextPosition);
               return new SeekPoints(seekPoint, next);
            }
         }

         return new SeekPoints(seekPoint, seekPoint);
      }
   }

   @Override
   public long getDurationUs() {
      return this.durationUs;
   }

   @Override
   public long getTimeUs(long position) {
      return this.getTimeUsAtPosition(position);
   }

   @Override
   public boolean isSeekable() {
      return this.dataSize != -1L;
   }

   @Override
   public long getDataEndPosition() {
      return -1L;
   }
}
