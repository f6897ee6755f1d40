// Stand-in for a Google Mobile Ads SDK internal: the callback holder of a mediation loader.
package com.google.android.gms.internal.ads;

public final class n3_2 {
}
