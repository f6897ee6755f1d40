// Stand-in for the Google Mobile Ads SDK's IRewardItem: a reward's type and amount.
package app.ads;

public interface RewardItemSource {
    String getType();

    int getAmount();
}
