// Stand-in for a Google Mobile Ads SDK internal: a mediation event listener.
package app.ads;

public interface MediationListener {
}
