package enums;

/**
 * Helpers for enum values kept as ints (ordinal + 1, with 0 for null).
 */
public final class EnumOrdinals {
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int ordinalOf(Enum<?> value) {
        return value.ordinal();
    }
}
