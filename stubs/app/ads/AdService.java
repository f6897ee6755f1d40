// Stand-in for a Google Mobile Ads SDK internal: the ad service (no ad service runs here).
package app.ads;

public interface AdService {
}
