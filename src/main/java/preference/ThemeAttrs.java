package preference;

// Styleable attribute id arrays
public final class ThemeAttrs {
    /**
     * The order within each array fixes the indices used to read attributes.
     */
    public static final int[] preferenceAttrs = {
            2130969408,
            2130969409,
            2130969410
    };

    public static final int[] switchAttrs = { 2130969403, 2130969709 };
    public static final int[] fragmentAttrs = { 2130969402 };
}
