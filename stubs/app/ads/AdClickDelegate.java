// Stand-in for a Google Mobile Ads SDK internal: the base of the listeners that are told of ad clicks.
package app.ads;

public abstract class AdClickDelegate implements com.google.android.gms.internal.ads.l2_2 {
}
