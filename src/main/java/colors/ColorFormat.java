package colors;

import util.CommonUtils;

/** Writes a colour as CSS hex text. */
public final class ColorFormat {
    private ColorFormat() {
    }

    /** The colour's red, green and blue as "#RRGGBB"; alpha is left out. */
    public static String toHex(int color) {
        return CommonUtils.colorToHex(color);
    }
}
