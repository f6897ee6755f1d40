// Stand-in for a Google Mobile Ads SDK internal: an ad signal.
package app.ads;

public final class AdSignal {
}
