/*
 * Holds three public int arrays of resource attribute ids with three, three and four entries, kept
 * in the listed order.
 */
package app.browser.core;

public final class AttrIds {

    public static final int[] attrsFirst = {
            2130968633,
            2130968687,
            2130969427
    };

    public static final int[] attrsSecond = {
            2130969007,
            2130969008,
            2130969009
    };

    public static final int[] attrsThird = {
            2130969564,
            2130969565,
            2130969566,
            2130969567
    };
}
