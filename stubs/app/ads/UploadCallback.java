// Stand-in for the Google Mobile Ads SDK's offline-signal upload step.
package app.ads;

public interface UploadCallback {
    Object uploadSignals(Object database);
}
