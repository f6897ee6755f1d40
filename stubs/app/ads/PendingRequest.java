// Stand-in for a Google Mobile Ads SDK internal: a request waiting to be served.
package app.ads;

public class PendingRequest {
}
