// Stand-in for a Google Mobile Ads SDK internal: the pending result of an ad request.
package app.request;

public interface RequestFuture {
}
