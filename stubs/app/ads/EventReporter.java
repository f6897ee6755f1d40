// Stand-in for a Google Mobile Ads SDK internal: an event reporter of one holder role.
package app.ads;

public interface EventReporter {
}
