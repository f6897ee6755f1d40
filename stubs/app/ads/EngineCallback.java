// Stand-in for a Google Mobile Ads SDK internal: told when the JS engine attempt ends.
package app.ads;

public interface EngineCallback {
    void onVideoComplete();
}
