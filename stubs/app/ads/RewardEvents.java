// Stand-in for a Google Mobile Ads SDK internal: a rewarded ad earned its reward.
package app.ads;

public interface RewardEvents {
    void onRewarded(RewardData reward, String type, String amount);
}
