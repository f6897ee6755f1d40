// Stand-in for a Google Mobile Ads SDK internal: told when the native validator page loaded.
package app.ads;

public interface ValidatorListener {
    void onValidatorLoaded(boolean loaded);
}
