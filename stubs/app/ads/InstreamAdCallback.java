// Stand-in for the Google Mobile Ads SDK's IInstreamAdCallback: told that an instream ad completed or failed.
package app.ads;

public interface InstreamAdCallback {
    void notifyCompleted();

    void notifyFailed(int code);
}
