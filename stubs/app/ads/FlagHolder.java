// Stand-in for a Google Mobile Ads SDK internal: holds a set of int flags.
package app.ads;

public final class FlagHolder {
    public final int flags;

    public FlagHolder(int flags) {
        this.flags = flags;
    }
}
