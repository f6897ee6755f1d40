// Stand-in for a Google Mobile Ads SDK internal: the advertising-ID signal (no advertising ID is read here).
package app.ads;

public final class AdInfoSignal {
}
