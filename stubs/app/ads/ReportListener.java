// Stand-in for a Google Mobile Ads SDK internal: a report listener of one holder role.
package app.ads;

public interface ReportListener {
}
