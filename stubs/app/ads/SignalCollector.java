// Stand-in for a Google Mobile Ads SDK internal: a signal collector of one holder role.
package app.ads;

public interface SignalCollector {
}
