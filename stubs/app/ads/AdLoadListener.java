// Stand-in for a Google Mobile Ads SDK internal: told the outcome of loading an ad.
package app.ads;

public interface AdLoadListener<AdT> {
}
