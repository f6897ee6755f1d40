// Stand-in for a Google Mobile Ads SDK internal: a pending check of one holder role.
package app.ads;

public interface PendingCheck {
}
