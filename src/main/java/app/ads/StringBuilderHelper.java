/*
 * Builds a StringBuilder holding part1, then the number, then part2; capacity sets only the
 * starting size. For example, 16, "a", 5, "b" gives a5b.
 */
package app.ads;

public final class StringBuilderHelper {
    public static StringBuilder newBuilder(int capacity, String part1, long length, String part2) {
        return new StringBuilder(capacity)
                .append(part1)
                .append(length)
                .append(part2);
    }
}
