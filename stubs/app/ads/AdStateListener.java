// Stand-in for a Google Mobile Ads SDK internal: an ad state listener.
package app.ads;

public interface AdStateListener {
}
