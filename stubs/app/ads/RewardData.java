// Stand-in for the Google Mobile Ads SDK's reward item parcel.
package app.ads;

public final class RewardData {
}
