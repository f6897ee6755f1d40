// Stand-in for the Google Mobile Ads SDK's signal collection callback.
package app.ads;

public interface CollectCallback {
    void collectSignals(Object bundle);

    void onSignalsFailed(Throwable t);
}
