// Stand-in for a Google Mobile Ads SDK internal: prepares an ad click's URL; no click signals are added, so the URL comes back as it is.
package app.ads;

public final class ClickGmsgs {
    private ClickGmsgs() {
    }

    public static AdFuture<String> prepareClickUrl(com.google.android.gms.internal.ads.x1_2 view, String url) {
        AdFuture<String> future = new AdFuture<>(() -> url);
        future.run();
        return future;
    }
}
