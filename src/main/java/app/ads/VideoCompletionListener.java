/*
 * Single-method callback; implementations act when onVideoComplete is invoked.
 */
package app.ads;

public interface VideoCompletionListener {
    void onVideoComplete();
}
