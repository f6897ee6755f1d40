/*
 * Percent-decodes and percent-encodes URI components over UTF-8. decode() reads each '%' escape,
 * uses the lead byte's high bits to decide how many escapes form one character, and decodes that
 * byte group; encode() returns a string unchanged unless some char needs escaping, then walks its
 * UTF-8 bytes and escapes each one that needsEncoding() flags for the given mode. parseHexByte()
 * turns the two hex digits of an escape into a byte.
 */
package app.uri;

import java.nio.charset.StandardCharsets;

import enums.EnumOrdinals;
import app.errors.MessageException;
import app.errors.UriFormatException;

public final class UriEncoding
{
  public static final char[] subDelims = { '!', '$', '&', '\'', '(', ')', '*', '+', ',', ';', '=', ':', '[', ']', '<', '>', '"' };
  public static final char[] unreservedChars = { '-', '_', '.', '~' };
  /**
   * Matched in order against a lead byte, and the number of leading matches is the sequence
   * length: 0 always matches, so 0x41 gives 1, 0xC3 gives 2, 0xE2 gives 3 and 0xF0 gives 4.
   */
  public static final short[] utf8LeadMasks = { 0, 192, 224, 240 };
  
  public static String decode(String value)
    throws UriFormatException
  {
    if (value.indexOf('%') < 0) {
      return value;
    }
    char[] chars = value.toCharArray();
    int length = value.length();
    String result = "";
    int pos = 0;
    while (pos < chars.length)
    {
      char current = chars[pos];
      if (current != '%')
      {
        result = result + current;
        pos += 1;
        continue;
      }
      // An escape needs two characters after the '%', so "ab%4" throws here.
      if (pos + 2 >= length) {
        throw new UriFormatException("invalid escape sequence");
      }
      byte lead;
      try
      {
        lead = parseHexByte(value.substring(pos + 1, pos + 3).toCharArray());
      }
      catch (MessageException e)
      {
        throw new UriFormatException(e.getMessage());
      }
      // the high bits of the lead byte give the length of the UTF-8 sequence
      int byteCount = 0;
      for (short mask : utf8LeadMasks)
      {
        if ((lead & mask) != mask) {
          break;
        }
        byteCount += 1;
      }
      byte[] bytes = new byte[byteCount];
      int read = 0;
      // The loop starts again at the same '%', so the lead escape is re-read as bytes[0]; "%C3%A9"
      // fills two bytes and yields "é".
      while (read < byteCount)
      {
        if ((pos >= length) || (value.charAt(pos) != '%'))
        {
          // When fewer escapes follow than the lead byte announced, only the bytes read so far are
          // decoded.
          byte[] truncated = new byte[read];
          for (int k = 0; k < read; k++) {
            truncated[k] = bytes[k];
          }
          bytes = truncated;
          break;
        }
        int end = pos + 3;
        if (end <= length)
        {
          pos += 1;
          try
          {
            bytes[read] = parseHexByte(value.substring(pos, end).toCharArray());
          }
          catch (MessageException e)
          {
            throw new UriFormatException(e.getMessage());
          }
          read += 1;
          pos = end;
          continue;
        }
        // A '%' without two hex digits after it turns the whole sequence into U+FFFD and ends the
        // text.
        bytes = "\ufffd".getBytes(StandardCharsets.UTF_8);
        pos = length;
        break;
      }
      result = new StringBuilder(result).append(new String(bytes, StandardCharsets.UTF_8)).toString();
    }
    return result;
  }
  
  public static String encode(String value, int mode)
  {
    char[] chars = value.toCharArray();
    boolean needed = false;
    for (char current : chars)
    {
      if (needsEncoding(current, mode))
      {
        needed = true;
        break;
      }
    }
    if (!needed) {
      return value;
    }
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    String result = "";
    int pos = 0;
    while (pos < bytes.length)
    {
      int byteCount = 0;
      for (short mask : utf8LeadMasks)
      {
        if ((bytes[pos] & mask) != mask) {
          break;
        }
        byteCount += 1;
      }
      for (int k = 0; k < byteCount; k++)
      {
        // Bytes at or above 0x80 become chars outside every list, so they are always escaped; "é"
        // becomes "%C3%A9".
        char current = (char)bytes[pos];
        if (needsEncoding(current, mode)) {
          // High nibble first, then low nibble, so a space (0x20) gives "%20".
          result = new StringBuilder(result).append("%").append("0123456789ABCDEF".charAt((bytes[pos] & 0xFF) >> 4)).append("0123456789ABCDEF".charAt(bytes[pos] & 0xFF & 0xF)).toString();
        } else {
          result = result + current;
        }
        pos += 1;
      }
    }
    return result;
  }
  
  public static boolean needsEncoding(char c, int mode)
  {
    if ((('A' <= c) && (c <= 'Z')) || (('a' <= c) && (c <= 'z')) || (('0' <= c) && (c <= '9'))) {
      return false;
    }
    // Modes 2 and 3 always escape '%' and keep every sub-delimiter, including ':', '[' and ']';
    // ComponentUri uses mode 2 for hosts.
    if ((mode == 2) || (mode == 3))
    {
      if (c == '%') {
        return true;
      }
      for (char delim : subDelims) {
        if (delim == c) {
          return false;
        }
      }
    }
    for (char unreserved : unreservedChars) {
      if (unreserved == c) {
        return false;
      }
    }
    char[] reserved = { '$', '&', '+', ',', '/', ':', ';', '=', '?', '@' };
    for (int k = 0; k < reserved.length; k++)
    {
      if (reserved[k] == c)
      {
        // For reserved characters the result depends on this ordinal: 0 escapes only '@', '/', '?'
        // and ':', 2 escapes only '?', 4 escapes none, and any other value escapes all of them.
        int ordinal = EnumOrdinals.ordinalOf(mode);
        if (ordinal != 0)
        {
          if (ordinal != 2) {
            return ordinal != 4;
          }
          return c == '?';
        }
        return (c == '@') || (c == '/') || (c == '?') || (c == ':');
      }
    }
    return true;
  }
  
  public static byte parseHexByte(char[] digits)
    throws MessageException
  {
    int result = 0;
    for (int k = 0; k < digits.length; k++)
    {
      // Digits are read from the right, each weighted by 16 to the power of its position: "A9"
      // gives 9 + 10*16 = 169, returned as the byte -87; an empty array gives 0.
      char c = digits[(digits.length - k - 1)];
      int digit;
      if (('0' <= c) && (c <= '9')) {
        digit = c - '0';
      } else if (('a' <= c) && (c <= 'f')) {
        digit = c + 10 - 'a';
      } else if (('A' <= c) && (c <= 'F')) {
        digit = c + 10 - 'A';
      } else {
        digit = -1;
      }
      if ((digit < 0) || (digit >= 16)) {
        throw new MessageException("not a valid hex char: " + c);
      }
      int weight = 1;
      for (int n = k; n > 0; n--) {
        weight *= 16;
      }
      result += digit * weight;
    }
    return (byte)result;
  }
}
