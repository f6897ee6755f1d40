// Stand-in for a Google Mobile Ads SDK internal: holds the hook run when an ad closes, if any.
package app.ads;

public final class AdEventHookHolder {
    public AdEventHook hook;
}
