// Stand-in for a Google Mobile Ads SDK internal: an ad provider of one holder role.
package app.ads;

public interface AdProvider {
}
