// Stand-in for the Google Mobile Ads SDK's INativeAdViewHolderDelegateCreator remote interface.
package app.ads;

public interface NativeAdViewHolderDelegateCreator {
}
