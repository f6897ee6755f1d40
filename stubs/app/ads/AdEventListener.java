// Stand-in for a Google Mobile Ads SDK internal: an ad event listener.
package app.ads;

public interface AdEventListener {
}
