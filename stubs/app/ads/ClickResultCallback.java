// Stand-in for a Google Mobile Ads SDK internal: handles a prepared click URL; no click is pinged here.
package app.ads;

public final class ClickResultCallback implements ResultCallback {
    public final com.google.android.gms.internal.ads.x1_2 view;
    public final int kind;

    public ClickResultCallback(com.google.android.gms.internal.ads.x1_2 view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        logging.AdLog.debug("Click URL not pinged: " + result);
    }

    @Override
    public void onFailure(Throwable error) {
        logging.AdLog.error("Could not prepare the click URL.", error);
    }
}
