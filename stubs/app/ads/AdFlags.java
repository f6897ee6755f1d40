// Stand-in for a Google Mobile Ads SDK internal: the flag choosing the Open Measurement session factory; off.
package app.ads;

public final class AdFlags {
    public static final Flag<Boolean> SESSION_SWITCH = new Flag<>(false);

    private AdFlags() {
    }
}
