// Stand-in for a Google Mobile Ads SDK internal: a hook run when an ad closes.
package app.ads;

public interface AdEventHook {
    void handle();
}
