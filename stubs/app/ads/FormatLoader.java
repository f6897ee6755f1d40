// Stand-in for a Google Mobile Ads SDK internal: a mediation adapter that loads one ad format.
package app.ads;

public interface FormatLoader {
}
