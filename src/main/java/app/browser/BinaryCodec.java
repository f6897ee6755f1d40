package app.browser;

/**
 * Big-endian numbers in byte buffers for the rule files: a 2-byte unsigned short and a 4-byte int.
 */
public final class BinaryCodec {
   private BinaryCodec() {
   }

   public static int shortFromBytes(byte[] bytes) {
      return (bytes[0] & 0xff) << 8 | bytes[1] & 0xff;
   }

   public static int intFromBytes(byte[] bytes) {
      return (bytes[0] & 0xff) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8 | bytes[3] & 0xff;
   }

   public static void shortToBytes(int value, byte[] bytes) {
      bytes[0] = (byte) (value >> 8);
      bytes[1] = (byte) value;
   }

   public static void intToBytes(int value, byte[] bytes) {
      bytes[0] = (byte) (value >> 24);
      bytes[1] = (byte) (value >> 16);
      bytes[2] = (byte) (value >> 8);
      bytes[3] = (byte) value;
   }
}
