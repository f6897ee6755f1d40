/*
 * Joins text and a decimal long, presizing the builder with strLen; for example, ("id", 42) gives
 * "id42".
 */
package util;

public final class StringConcat {
    public static String concatWithLong(int strLen, String str, long num) {
        final StringBuilder tmpSB = new StringBuilder(strLen);
            tmpSB.append(str);
            tmpSB.append(num);
        return tmpSB.toString();
    }
}
