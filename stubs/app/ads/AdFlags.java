// Stand-in for Google Mobile Ads SDK internals: the flag choosing the Open Measurement session factory and the metrics-reporting override flags; all off.
package app.ads;

public final class AdFlags {
    public static final Flag<Boolean> SESSION_SWITCH = new Flag<>(false);
    public static final Flag<Boolean> METRICS_OVERRIDE_ENABLED = new Flag<>(false);
    public static final Flag<Boolean> METRICS_OVERRIDE_VALUE = new Flag<>(false);

    private AdFlags() {
    }
}
