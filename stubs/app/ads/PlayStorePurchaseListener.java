// Stand-in for the Google Mobile Ads SDK's IPlayStorePurchaseListener remote interface: no purchase is made here.
package app.ads;

public interface PlayStorePurchaseListener {
}
