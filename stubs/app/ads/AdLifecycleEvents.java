// Stand-in for a Google Mobile Ads SDK internal: events of a shown full-screen ad.
package app.ads;

public interface AdLifecycleEvents {
    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();

    void onRewardStarted();

    void onRewardCompleted();
}
