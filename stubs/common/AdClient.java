// Stand-in for a Google Mobile Ads SDK internal: the client that an ad request's headers belong to.
package common;

public interface AdClient {
}
