package compat;

/**
 * Flags of the platform compatibility checks; none is set.
 */
public final class CompatFlags {
    public static final int FLAGS = 0;
}
