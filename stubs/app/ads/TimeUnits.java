// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): milliseconds to microseconds, the unset time kept as it is.
package app.ads;

public final class TimeUnits {
    private TimeUnits() {
    }

    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
