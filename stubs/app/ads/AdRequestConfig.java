// Stand-in for a Google Mobile Ads SDK internal: an ad request configuration.
package app.ads;

public final class AdRequestConfig {
}
