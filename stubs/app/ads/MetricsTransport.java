// Stand-in for a Google Mobile Ads SDK internal: where encoded metrics are uploaded; nothing is sent here.
package app.ads;

public interface MetricsTransport {
}
