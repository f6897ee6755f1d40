// Stand-in for a Google Mobile Ads SDK internal: a listener that ad events are relayed to.
package app.ads;

public interface AdEventRelay {
}
