/*
 * Joins a prefix and any value with Java string concatenation; a null value appears as the text
 * "null".
 */
package app.browser.core;

public final class StringConcat {
    public static String concat(final String prefix, final Object value) { return prefix + value; }
}
