// Stand-in for a Google Mobile Ads SDK internal (a future callback).
package app.ads;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
