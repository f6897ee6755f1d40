/*
 * Single-method callback; implementations act when onReady is invoked.
 */
package app.ads;

public interface AdReadyListener {
    void onReady();
}
