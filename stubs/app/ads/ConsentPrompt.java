// Stand-in for a Google Mobile Ads SDK internal: an MRAID prompt that asks the user's consent and reports errors to the ad.
package app.ads;

public interface ConsentPrompt {
    void reportError(String message);
}
